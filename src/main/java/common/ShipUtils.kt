package common

import app.support.AppConfig
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/** Formats the rates' arrival dates and times for the service cards. */
object ShipUtils {
    /** An arrival date as the rates give it (yyyyMMdd) in [type]'s form; one it cannot read stays as it is. */
    fun formatDate(date: String, type: DateFormatType): String = try {
        LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).format(DateTimeFormatter.ofPattern(type.pattern, Locale.getDefault()))
    } catch (e: DateTimeParseException) {
        date
    }

    /** An arrival time as the rates give it (HHmmss) as "h:mm a"; one it cannot read stays as it is. */
    fun formatTime(time: String): String = try {
        LocalTime.parse(time, DateTimeFormatter.ofPattern("HHmmss")).format(DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault()))
    } catch (e: DateTimeParseException) {
        time
    }

    /** Promotions apply while the start-up answer carries one to apply. */
    fun isPromoEnabled(): Boolean = AppConfig.autoApplyCountriesPromoCode != null
}
