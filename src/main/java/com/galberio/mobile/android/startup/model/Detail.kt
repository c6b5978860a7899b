/*
 * Holds a fault detail's error entries as one list.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A single "Errors" object is read as a one-element list, and an empty list is left out when
 * writing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Detail (
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY]) @field:JsonProperty("Errors") val alert: List<Errors> = emptyList())
