/*
 * Limits a Material3 date picker to this year and next, and to dates from lowerBoundMillis through
 * upperBoundMillis inclusive. Callers set both bounds and rangeMode after construction; as built,
 * the lower bound sits one day above the upper, so the range holds no date until they are set.
 */
package app.dates

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import app.claims.holddate.DateRangeType
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeSelectableDates : SelectableDates {
    private val today = LocalDate.now()

    companion object {
        // Midnight of the local date read as UTC, in milliseconds, fixed once when the companion
        // loads; a date N days after the epoch gives N times 86,400,000.
        val TODAY_START_MILLIS = LocalDate.now()
            .atTime(0, 0, 0, 0)
            .toEpochSecond(ZoneOffset.UTC) * 1000
    }

    var lowerBoundMillis = TODAY_START_MILLIS + (24 * 60 * 60 * 1000) // Next day
    var upperBoundMillis = TODAY_START_MILLIS // Today
    var rangeMode: DateRangeType = DateRangeType.START_DATE

    /** The date a picker over this range opens at: the first selectable one. */
    val initialMillis: Long get() = lowerBoundMillis

    override fun isSelectableYear(year: Int): Boolean {
        // Allow current year and next year only
        return year >= today.year && year <= today.year + 1
    }

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return when (rangeMode) {
            DateRangeType.END_DATE -> {
                utcTimeMillis <= upperBoundMillis &&
                        utcTimeMillis >= lowerBoundMillis &&
                        utcTimeMillis <= (utcTimeMillis + 365 * 24 * 60 * 60 * 1000L)
            }
            else -> {
                utcTimeMillis <= upperBoundMillis &&
                        utcTimeMillis >= lowerBoundMillis &&
                        utcTimeMillis <= (utcTimeMillis + 363 * 24 * 60 * 60 * 1000L)
            }
        }
    }
}
