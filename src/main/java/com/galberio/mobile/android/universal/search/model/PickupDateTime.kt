/*
 * Holds a pickup's ready time, close time and date as raw nullable strings, with no parsing or
 * format check.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same Jackson rules: unknown keys are ignored, and null or empty fields are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupDateTime(
    @JsonProperty("readyTime")
    var readyTime: String? = null,
    @JsonProperty("closeTime")
    var closeTime: String? = null,
    @JsonProperty("pickupDate")
    var pickupDate: String? = null
)
