package common

import app.support.AppConfig
import java.util.Locale

/** The ship screens' settings: the promotion the start-up answer carries, and whose date format to use. */
object AppSettings {
    val autoApplyCountriesPromo get() = AppConfig.autoApplyCountriesPromoCode

    /** The country of the device's locale, which picks the [DateFormatType]. */
    val dateFormatCode: String get() = Locale.getDefault().country
}
