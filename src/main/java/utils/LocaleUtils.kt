package utils

import java.util.Locale

/** Which locale a reader asks [LocaleUtils] for. */
enum class LocaleType { DEFAULT }

object LocaleUtils {
    /** The locale of [type]; [LocaleType.DEFAULT] is the device's default locale. */
    fun getLocale(type: LocaleType): Locale = when (type) {
        LocaleType.DEFAULT -> Locale.getDefault()
    }
}
