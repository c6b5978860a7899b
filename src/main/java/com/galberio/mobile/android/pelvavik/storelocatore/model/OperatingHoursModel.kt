/*
 * Parcelable holder for a location's hours strings that derives per-day display entries and
 * open-time checks. locationHours is rebuilt on every read from standardHoursOfOperation, passing
 * each hours part through DateTimeUtil.formatHours and then formatSections. Both check methods
 * strip the TODAY, NEXT_DAY and UPCOMING_DAY prefixes before calling hasCrossedOpenTime.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.support.DateTimeUtil
import app.support.DateTimeUtil.hasCrossedOpenTime

@Parcelize
data class OperatingHoursModel(var operatingHours: String? = "",
                               var openNextDayHours: String? = "",
                               var isBetweenWorkingHours: Boolean? = false,
                               var standardHoursOfOperation: String? = "",
                               var is24Hours: Boolean? = false) : Parcelable {

    // Entries are separated by ";" and each one is "<day>: <hours>".
    val locationHours: List<StandardHoursOfOperation>
        get() = try {
            standardHoursOfOperation?.split(";").orEmpty().mapNotNull {
                // Entries without ": " (such as empty ones) are skipped so the other days are kept.
                val parts = it.split(": ")
                if (parts.size < 2) return@mapNotNull null
                // Only the first two parts are kept, so any text after a second ": " is dropped.
                val (day, timings) = parts
                StandardHoursOfOperation(day.trim(), formatSections(DateTimeUtil.formatHours(timings)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }

    /**
     * Puts each comma-separated range on its own line, so "9-12,13-17" becomes "9-12,\n13-17".
     */
    private fun formatSections(times: String) = times.split(",").joinToString(",\n")

    /**
     * Returns null when operatingHours is null.
     */
    fun isCrossedOpenUntilTime(): Boolean? {
        return operatingHours?.let { hours ->
            hours.replace("TODAY ", "").replace("NEXT_DAY ", "").replace("UPCOMING_DAY ", "").hasCrossedOpenTime()
        }
    }

    /**
     * Returns null when openNextDayHours is null.
     */
    fun isNotClosedAndNextOpenTimeCrossed(): Boolean? {
        return openNextDayHours?.let { hours ->
            hours.replace("TODAY ", "").replace("NEXT_DAY ", "").replace("UPCOMING_DAY ", "").hasCrossedOpenTime()
        }
    }
}
