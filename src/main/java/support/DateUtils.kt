package support

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /**
     * Reads [date] in [inputPattern] and writes it in [outputPattern] (or, when that is empty, in the
     * DateFormat [style]), in the first of [locales] ("en_US" form); a date that does not parse
     * gives "".
     */
    fun convertDate(inputPattern: String, style: Int, outputPattern: String, date: String, locales: List<String>): String {
        val locale = locales.firstOrNull()?.split('_')?.let { Locale(it[0], it.getOrElse(1) { "" }) } ?: Locale.getDefault()
        return try {
            val parsed = SimpleDateFormat(inputPattern, locale).apply { isLenient = false }.parse(date) ?: return ""
            val format = if (outputPattern.isEmpty()) DateFormat.getDateInstance(style, locale) else SimpleDateFormat(outputPattern, locale)
            format.format(parsed)
        } catch (e: Exception) {
            ""
        }
    }
}
