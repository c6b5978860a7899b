package common

import com.galberio.mobile.android.globalization.model.Country

/**
 * Reads an international phone number ("+44 20 7946 0000") against the app's [countries]: the country
 * whose phone code it starts with, and the number without that code ([nationalNumber], null until a
 * country is found).
 */
class PhoneNumberParser(private val countries: List<Country>) {
    var nationalNumber: String? = null
        private set

    fun findCountry(phone: String): Country? {
        val digits = phone.filter { it.isDigit() }
        // Only a number written with its country code ("+" first) names its country.
        if (!phone.trim().startsWith("+") || digits.isEmpty()) return null
        // The longest code that matches wins ("1" and "1242" both start "1242...").
        val country = countries.filter { it.phoneCountryCode.isNotEmpty() && digits.startsWith(it.phoneCountryCode.filter(Char::isDigit)) }
            .maxByOrNull { it.phoneCountryCode.length } ?: return null
        nationalNumber = digits.removePrefix(country.phoneCountryCode.filter(Char::isDigit))
        return country
    }
}
