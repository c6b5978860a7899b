/*
 * Describes one day in an opening schedule: the day name, closed and open-24-hours flags, and a
 * nested hours object that defaults to one with empty start and end times.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CheckOutDaysOfOperationResponse(

    @field:JsonProperty("hoursOfOperation")
    val hoursOfOperation : CheckOutHoursOfOperationResponse? = CheckOutHoursOfOperationResponse(),

    @field:JsonProperty("closed")
    val closed : Boolean = false,

    @field:JsonProperty("dayOfWeek")
    val dayOfWeek : String = "",

    @field:JsonProperty("open24Hours")
    val open24Hours : Boolean = false
)
