package utils

import com.galberio.mobile.android.globalization.model.Country

/**
 * Finds the country of an international phone number ("+44 20 7946 0000") among [countries] by
 * its calling code, the longest that matches; [value] is then the number without that code.
 */
class CountryLookup(private val countries: List<Country>) {
    var value: String? = null
        private set

    fun find(phone: String): Country? {
        value = null
        val digits = phone.trim()
        if (!digits.startsWith("+")) return null
        val number = digits.drop(1).filter { it.isDigit() }
        val country = countries.filter { it.phoneCountryCode.isNotEmpty() && number.startsWith(it.phoneCountryCode) }
            .maxByOrNull { it.phoneCountryCode.length } ?: return null
        value = number.removePrefix(country.phoneCountryCode)
        return country
    }
}
