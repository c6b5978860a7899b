package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Define the standard hours of the drop location
 */
data class StandardHour(
    @JsonProperty("HoursType")
    val hoursType: String? = null,
    @JsonProperty("DayOfWeek")
    val dayOfWeek: ArrayList<DayOfWeek>? = ArrayList()
)
