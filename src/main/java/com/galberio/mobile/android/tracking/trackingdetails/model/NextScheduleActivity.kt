/*
 * Holds the date, time and "what's next" text of the next scheduled activity, each mapped from a
 * PascalCase JSON key and empty by default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class has no ignoreUnknown setting, so extra JSON keys fail unless the mapper is configured
 * to skip them.
 */
data class NextScheduleActivity(
        @field:JsonProperty(value = "Date")val date: String = "",
        @field:JsonProperty(value = "Time")val time: String = "",
        @field:JsonProperty(value = "WhatsNextText")val whatsNextText: String = ""
) {
        override fun toString(): String =
                "NextScheduleActivity(date=$date, time=$time, whatsNextText=$whatsNextText)"
}
