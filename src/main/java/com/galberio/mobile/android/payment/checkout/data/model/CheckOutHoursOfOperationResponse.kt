/*
 * Carries a start and end time as plain strings for a day-of-operation entry. No time format or
 * ordering is enforced.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty times are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CheckOutHoursOfOperationResponse(

    @field:JsonProperty("startTime")
    val startTime : String? = "",
    @field:JsonProperty("endTime")
    val endTime : String? = ""

)
