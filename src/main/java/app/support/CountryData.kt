/*
 * Holds fixed lookup data: a list of country codes, a list of language-region locale tags, a map
 * from country code to an integer, and a subset of codes. @JvmField exposes each value to Java as
 * a plain static field instead of a getter.
 */
package app.support

object CountryData {
    /**
     * Thirty-four two-letter codes, not in alphabetical order. The keys of countryFlagResIds are
     * exactly this set, so the two stay in step only if both are edited together.
     */
    @JvmField
    val countryCodes: List<String> = listOf(
        "US", "DE", "CA", "GB", "IT", "FR", "NL", "BE", "SE", "ES",
        "MX", "DK", "AT", "PL", "CH", "FI", "PR", "TR", "IN", "IE",
        "PT", "NO", "AU", "GR", "CZ", "AE", "HK", "KR", "VN", "SG",
        "LU", "BR", "HU", "MY"
    )

    /**
     * Thirty-two language-region tags. Not every country above has one; for example, there is no
     * tag for IN, IE or SG.
     */
    @JvmField
    val localeTags: List<String> = listOf(
        "cs-CZ", "da-DK", "de-AT", "de-CH", "de-DE", "el-GR", "en-CA", "en-GB",
        "en-US", "es-ES", "es-MX", "es-PR", "es-US", "fi-FI", "fr-BE", "fr-CA",
        "fr-CH", "fr-FR", "fr-LU", "hu-HU", "it-IT", "ko-KR", "no-NO", "nl-BE",
        "nl-NL", "pl-PL", "pt-BR", "pt-PT", "sv-SE", "tr-TR", "vi-VN", "zh-HK"
    )

    /**
     * Keys are in alphabetical order. A code that is not in the map returns null from get.
     */
    @JvmField
    val countryFlagResIds = mapOf(
        "AE" to 2131231152,
        "AT" to 2131231157,
        "AU" to 2131231158,
        "BE" to 2131231162,
        "BR" to 2131231173,
        "CA" to 2131231183,
        "CH" to 2131231184,
        "CZ" to 2131231231,
        "DE" to 2131231232,
        "DK" to 2131231241,
        "ES" to 2131231245,
        "FI" to 2131231253,
        "FR" to 2131231258,
        "GB" to 2131231260,
        "GR" to 2131231296,
        "HK" to 2131231305,
        "HU" to 2131231307,
        "IE" to 2131231574,
        "IN" to 2131231575,
        "IT" to 2131231578,
        "KR" to 2131231579,
        "LU" to 2131231581,
        "MX" to 2131231610,
        "MY" to 2131231611,
        "NL" to 2131231616,
        "NO" to 2131231617,
        "PL" to 2131231653,
        "PR" to 2131231657,
        "PT" to 2131231669,
        "SE" to 2131231683,
        "SG" to 2131231684,
        "TR" to 2131231716,
        "US" to 2131231727,
        "VN" to 2131231729
    )

    /**
     * Seven codes, each also in countryCodes.
     */
    @JvmField
    val specialCountryCodes = listOf(
        "GR", "TR", "IN", "HK", "KR", "VN", "AU"
    )
}
