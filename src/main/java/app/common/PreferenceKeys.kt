package app.common

/** The keys of the stored preferences that screens follow as state. */
object PreferenceKeys {
    /** The country chosen for a phone number (its two-letter code). */
    const val COUNTRY_CODE = "countryCode"

    /** The calling code of that country ("1" for the US). */
    const val PHONE_PREFIX = "phonePrefix"
}
