/*
 * Jackson model for one day's opening state, read from the Day, OpenHours, CloseHours and
 * Open24HoursIndicator keys.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Open and close hours are typed Any?, so Jackson keeps whatever JSON shape arrives and callers
 * must check the type.
 */
data class DayOfWeek (@field:JsonProperty(value = "Day"                   ) val day                  : String? = null,
                      @field:JsonProperty(value = "OpenHours"             ) val openHours            : Any?    = null,
                      @field:JsonProperty(value = "CloseHours"            ) val closeHours           : Any?    = null,
                      @field:JsonProperty(value = "Open24HoursIndicator"  ) val open24HoursIndicator : String?    = null)
