/*
 * Parses and formats the app's date and time text and reads language and country from the app
 * locale. Each method builds its formatters per call, so no formatter is shared between calls. On
 * bad input, some methods log and return empty text, some return the input unchanged, and
 * reformatDate, toIsoDate, formatTime and toUpperDate let parse exceptions reach the caller.
 * firstPassedTime feeds formatMilitaryTime output into hasCrossedOpenTime, so that output must fit
 * the latter's parse pattern.
 */
package app.support

import com.galberio.mobile.android.claims.createclaim.model.LocaleCountryUtil
import app.util.hasValue as isNotNullAndNotEmpty
import app.support.LocaleConfig as LocaleHelper
import app.support.errorMessage as toLogText
import app.nav.Logger2 as Monitor
import strings.StringUtils
import strings.StringUtils2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Locale

object DateTimeUtil {
    /**
     * Parsing the input as an integer drops leading zeros and rejects non-numeric text. Any
     * failure in the chain is logged and yields empty text.
     */
    fun formatMilitaryTime(militaryTime: String): String {
        return try {
            LocalTime.parse(
                String.format("", militaryTime.toInt()),
                DateTimeFormatter.ofPattern("")
            )
                .format(DateTimeFormatter.ofPattern(""))
        } catch (e: Exception) {
            Logger2.e("", e.toLogText())
            ""
        }
    }

    /** The "open until" text of a location that closes at [time] (already formatted); empty when there is no time. */
    fun formatUntilTime(time: String): String = if (time.isEmpty()) "" else "Until $time"

    /**
     * Keeps the first three letters of day with the first one upper-cased, so "monday" becomes
     * "Mon". A day shorter than three characters, or a non-numeric time, throws inside the try and
     * yields empty text.
     */
    fun formatDayTime(day: String, time: String): String {
        return try {
            val formattedTime =
                LocalTime.parse(String.format("", time.toInt()), DateTimeFormatter.ofPattern(""))
                    .format(DateTimeFormatter.ofPattern(""))
            "${StringUtils.capitalize(day.substring(0, 3))} $formattedTime"
        } catch (e: Exception) {
            Logger2.e("", e.toLogText())
            ""
        }
    }

    fun reformatDate(date: String, locale: Locale): String {
        if (date.isEmpty()) return ""
        val srcSdf = SimpleDateFormat("", locale)
        val dstSdf = SimpleDateFormat("", locale)
        return srcSdf.parse(date)?.let { dstSdf.format(it) } ?: ""
    }
    /**
     * Null or empty input becomes "No Pickup", and the two fixed labels pass through with their
     * own casing. The last replacement pads every hyphen with spaces, so a hyphen between two
     * times ends up as " - ".
     */
    fun formatHours(hours: String?): String {
        if (hours.isNullOrEmpty()) return "No Pickup"
        if (hours.equals("Closed", ignoreCase = true) || hours.equals(
                "No Pickup",
                ignoreCase = true
            )
        ) return hours

        return StringUtils.replace(
            StringUtils.replace(
                StringUtils.replace(StringUtils2.trim(hours).toString(), "", ""),
                "", ""
            ),
            "-", " - "
        )
    }

    fun toIsoDate(date: String): String {
        if (date.isEmpty()) return ""
        val formatterPattern = ""
        val formatter = DateTimeFormatterBuilder()
            .appendPattern(formatterPattern)
            .toFormatter()

        val localDate = LocalDate.parse(date, formatter)
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return localDate.format(outputFormatter)
    }

    fun getLowerCountry(): String {
        return LocaleCountryUtil.countryFromLocale(AppConfig.appLocale, "getCountry(...)").lowercase()
    }

    fun getLocalizedDate(): String {
        val cal = Calendar.getInstance()
        val dateFormat =
            SimpleDateFormat("", LocaleHelper.parseLocale(AppConfig.appLocale))

        return dateFormat.format(cal.time)
    }

    /**
     * Gives New York wall-clock time whatever the device zone is. hh is a 12-hour field and the
     * pattern has no AM/PM marker, so 02:05 and 14:05 print alike; the optional fraction adds at
     * most three digits.
     */
    fun getNewYorkTimestamp(): String {
        val defaultFormatter = DateTimeFormatterBuilder()
            .appendPattern("MM/dd/yyyy hh:mm:ss")
            .optionalStart()
            .appendFraction(ChronoField.NANO_OF_SECOND, 0, 3, true)
            .optionalEnd()
            .toFormatter()
        return ZonedDateTime.now(ZoneId.of("America/New_York")).format(defaultFormatter)
    }

    fun getIsoNow(): String {
        return DateTimeFormatter.ISO_INSTANT
            .withZone(ZoneId.systemDefault())
            .format(Instant.now())
    }

    fun formatTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val militaryParser = DateTimeFormatterBuilder()
            .appendPattern("")
            .toFormatter()
        val localTime = LocalTime.parse(time, militaryParser)
        val humanFormatter = DateTimeFormatter.ofPattern("")
        return localTime.format(humanFormatter)
    }

    /**
     * Returns the same list, not a copy. The cast checks only that value is an ArrayList, so its
     * elements must already be strings. A single string is wrapped, and anything else, null
     * included, gives a new empty list.
     */
    fun toStringList(value: Any?): ArrayList<String> {
        return when (value) {
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                value as ArrayList<String>
            }
            is String -> arrayListOf(value)
            else -> ArrayList()
        }
    }

    fun getLanguageCode(): String {
        val locale = LocaleHelper.parseLocale(AppConfig.appLocale)
        return locale.language.lowercase()
    }

    /**
     * Returns the first entry the current time has not passed yet. Entries that fail conversion
     * give null and are skipped. The result is null when the list is empty or every entry is
     * passed or unreadable.
     */
    fun firstPassedTime(available: ArrayList<String>): String? {
        return available.firstOrNull { closeTime ->
            formatMilitaryTime(closeTime).hasCrossedOpenTime() == false
        }
    }

    /**
     * outputFormat is used only when locale.toString() appears in customLocaleList; otherwise the
     * localized dateStyle format is used. Locale.toString() uses underscores, so entries must read
     * like "fr_CA", not "fr-CA". Any failure is reported and the original text is returned.
     */
    fun formatDateWithLocale(
        inputFormat: String,
        dateStyle: Int,
        outputFormat: String,
        date: String,
        locale: Locale = LocaleHelper.parseLocale(AppConfig.appLocale),
        customLocaleList: List<String> = emptyList()
    ): String {
        return try {
            val inputFormatter = SimpleDateFormat(inputFormat, locale)
            val localizedFormatter = DateFormat.getDateInstance(dateStyle, locale)
            val customFormatter = SimpleDateFormat(outputFormat, locale)
            val parsedDate = inputFormatter.parse(date.toString())

            parsedDate?.let {
                if (customLocaleList.contains(locale.toString())) customFormatter.format(it) else localizedFormatter.format(it)
            } ?: date
        } catch (e: Exception) {
            Monitor.reportError("Date time formatter error", e)
            date
        }
    }

    /**
     * Compares time of day only, in the default zone. The result is true when now is strictly
     * later, false when equal or earlier, and null for empty or unparseable text.
     */
    fun String?.hasCrossedOpenTime(): Boolean? {
        if(this.isNullOrEmpty()) return null
        val formatter = DateTimeFormatter.ofPattern("")
        return try {
            // Parse the opening time using the formatter
            val openTime = LocalTime.parse(this, formatter)
            val currentTime = LocalTime.now()
            // Compare current time with opening time
            currentTime.isAfter(openTime)
        } catch (e: Exception) {
            Logger2.e("hasCrossedOpenTime" , e.toLogText())
            null
        }
    }

    fun isCountryBlank(): Boolean {
        return LocaleCountryUtil.countryFromLocale(AppConfig.regionLocale, "getCountry(...)").lowercase().equals("",true)
    }
    /**
     * Empty input, or a parse or format failure, falls back to inputDate, and both kinds of
     * failure are reported. The result, fallback included, is uppercased with Kotlin's
     * locale-invariant uppercase().
     */
    fun formatDateForCountry(
        inputDate: String,
        countryCode: String
    ): String {
        val inputFormat = SimpleDateFormat("", LocaleHelper.parseLocale(AppConfig.appLocale))
        val mmDDMMFormat = SimpleDateFormat("", LocaleHelper.parseLocale(AppConfig.appLocale))
        val localSdf = SimpleDateFormat("", LocaleHelper.parseLocale(AppConfig.appLocale))
        val date = if (inputDate.isNotNullAndNotEmpty()) try { inputFormat.parse(inputDate) } catch (e: Exception) {
            Monitor.reportError("Date time formatter error", e)
            null
        } else null
        val formatted = date?.let {
            try {
                if (countryCode == "") {
                    localSdf.format(it)
                } else mmDDMMFormat.format(it)
            } catch (e: Exception) {
                Monitor.reportError("Date time formatter error",e)
                inputDate
            }
        } ?: inputDate


        return formatted.uppercase().ifEmpty { inputDate }
    }

    /** A formatted date or time as shown: the text's normalized form (StringUtils2.normalize). */
    fun normalize(value: String): String = StringUtils2.normalize(value).toString()

    /**
     * Both formatters use the device's default locale, and a parse failure throws ParseException
     * to the caller.
     */
    fun toUpperDate(time: String): String {
        val inputFormatter = SimpleDateFormat("")
        val date = inputFormatter.parse(time)

        val outputFormatter = SimpleDateFormat("")
        return outputFormatter.format(date).uppercase()
    }

}
