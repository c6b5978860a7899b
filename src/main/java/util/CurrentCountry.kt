package util

import app.support.AppConfig

/** The country of the app's locale (AppConfig.locale, e.g. "US" for "en_US"). */
fun currentCountryCode(): String = AppConfig.localeFor(AppConfig.locale).country
