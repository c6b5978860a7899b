package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Opening state and hours of operation for a single day of the week.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DaysOfOperationResponse(
    @field:JsonProperty(value = "hoursOfOperation") var hoursOfOperation: kotlin.collections.List<HoursOfOperationResponse>? = kotlin.collections.emptyList(),
    @field:JsonProperty(value = "closed") var closed : Boolean = false,
    @field:JsonProperty(value = "dayOfWeek") var dayOfWeek : kotlin.String? = "",
    @field:JsonProperty(value = "open24Hours") var open24Hours : Boolean = false
) : Parcelable
