/*
 * Carries the locale string sent as UserData.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty locale, the default, is omitted when serializing; extra incoming keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserData(
        @field:JsonProperty("Locale") val locale: String = ""
)
