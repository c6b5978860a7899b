package address

import app.support.LocaleConfig

/** Small helpers for locale-derived strings used by analytics. */
internal object LocaleNames {
    /**
     * The message argument is unused; the result is the display language of the parsed locale.
     */
    fun displayLanguageOf(localeName: String, message: String): String =
        LocaleConfig.LocaleResolver.parseLocale(localeName).displayLanguage
}
