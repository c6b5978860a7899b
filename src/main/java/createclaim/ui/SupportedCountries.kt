package createclaim.ui

/** ISO country codes where claims are supported. */
internal val supportedCountries = listOf("US")

/** Returns true if [code] is a supported country code, or is null or blank (no selection yet). */
internal fun isSupportedCountry(code: String?): Boolean =
    when {
        // A blank code counts as supported, so no error shows before a country is chosen. Other
        // codes are compared without regard to case.
        code.isNullOrBlank() -> true // no country selected yet; not an error
        else -> supportedCountries.any { it.equals(code, ignoreCase = true) }
    }
