/*
 * Carries a scheduled delivery date as three strings read from JSON, so the weekday number stays
 * text and must be parsed before any arithmetic.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and empty strings are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ScheduledDeliveryDate(
        @field:JsonProperty("date")
        val date: String = "",
        @field:JsonProperty("dayOfWeekNumber")
        val dayOfWeekNumber: String = "",
        @field:JsonProperty("dayOfWeekText")
        val dayOfWeekText: String = ""
)
