package app.dates

import android.icu.util.Calendar
import android.icu.util.TimeZone

object TimeZoneConverter {
    /**
     * Reads the wall-clock fields of the instant in the calendar's zone, then reinterprets them in
     * the default zone; seconds and milliseconds are carried over from the instant.
     */
    fun convertToDefaultTimeZone(millis: Long): Long {
        val sourceCalendar = Calendar.getInstance().apply {
            // Looks the zone up by its display name; a name the lookup does not recognise yields
            // GMT.
            timeZone = TimeZone.getTimeZone(Calendar.getInstance().timeZone.displayName)
            timeInMillis = millis
        }

        val targetCalendar = Calendar.getInstance().apply {
            set(
                sourceCalendar.get(Calendar.YEAR),
                sourceCalendar.get(Calendar.MONTH),
                sourceCalendar.get(Calendar.DAY_OF_MONTH),
                sourceCalendar.get(Calendar.HOUR_OF_DAY),
                sourceCalendar.get(Calendar.MINUTE),
                sourceCalendar.get(Calendar.SECOND)
            )
            set(Calendar.MILLISECOND, sourceCalendar.get(Calendar.MILLISECOND))
            // Set after the fields, so the fields already set are the ones the result is computed
            // from.
            timeZone = TimeZone.getDefault()
        }

        return targetCalendar.timeInMillis
    }
}
