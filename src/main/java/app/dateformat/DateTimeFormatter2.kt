/*
 * Provides helpers that build an ISO-style date-time string and reformat display date strings,
 * using the app's configured locale for parsing and output.
 */
package app.dateformat

import app.nav.Logger2
import app.support.AppConfig
import app.support.LocaleConfig
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeFormatter2 {
    fun combineDateTime(localProbableDeliveryDate: String, localProbableDeliveryTime: String): String {
        // The parts are joined as given with T and Z and are not checked; two empty strings give
        // "TZ".
        return "$localProbableDeliveryDate" + "T" + "$localProbableDeliveryTime" + "Z"
    }

    fun formatDate(outputPattern: String, date: String): String {
        return try {
            // The input must match this pattern in the configured locale, which sets the month
            // names and AM/PM text.
            val inputPattern = "MMM d, yyyy h:mm a"
            val inputFormat =
                SimpleDateFormat(
                    inputPattern,
                    LocaleConfig.parseLocale(AppConfig.localeCode)
                )
            val outputFormat =
                SimpleDateFormat(
                    outputPattern,
                    LocaleConfig.parseLocale(AppConfig.localeCode)
                )
            val d =  inputFormat.parse(date)
            // If parsing returns null, the current time is formatted instead.
            outputFormat.format(d ?: Date())
        } catch (e: Exception) {
            Logger2.d("Date time formatter error", e)
            // On any failure the original string is returned unchanged, so callers never get an
            // exception.
            date
        }
    }

}
