package address

import app.support.AppConfig

/** Builds the locale parameter of an analytics event. */
internal object LocalePairFactory {
    /**
     * The key paired with the app's locale setting (upsLocale), or with [default] while no locale
     * is set.
     */
    fun pairOf(key: String, default: String, config: AppConfig.AppEnvironmentHolder): Pair<String, String> =
        key to config.upsLocale.ifEmpty { default }
}
