package app.support

import com.galberio.mobile.android.globalization.model.Country

class CountryPhoneMatcher(countries: List<Country>?) {
    var nationalNumber: String? = null
    /**
     * Blank codes are dropped because startsWith("") matches every number. Longer codes are tested
     * before shorter ones.
     */
    val countries: List<Country>? =
        countries?.filter { !it.phoneCountryCode.isBlank() }?.sortedWith(PhoneLengthComparator())


    fun findCountry(phone: String): Country? {
        // Reset here so that a failed lookup with no code-1 country leaves this null.
        nationalNumber = null

        // Normalize: keep only digits and '+', then drop a leading '+'
        val cleanPhone = Regex("[^0-9+]").replace(phone.trim(), "").removePrefix("+")

        // For each country, check if phone starts with the country code
        this.countries?.forEach { country ->
            val cc = country.phoneCountryCode
            // Testing the longest codes first means "1242..." matches code 1242 before code 1.
            if (cleanPhone.startsWith(cc)) {
                // Found match: extract national number without a leading '0'
                nationalNumber = cleanPhone.removePrefix(cc).removePrefix("0")
                return country
            }
        }

        // The fallback strips a leading 1 and then a leading 0. For example, "5551234" with no
        // matching code stays "5551234".
        val countryWithPhoneCode1 = countries?.find { it.phoneCountryCode == "1" }
        // No match found: fall back to the country with code 1
        if (countryWithPhoneCode1 != null) nationalNumber = cleanPhone.removePrefix("1").removePrefix("0")

        return countryWithPhoneCode1
    }

    // Sort countries by length of phone code (longest first)
    class PhoneLengthComparator() : Comparator<Country>{
        /**
         * Codes of equal length compare as 0, and sortedWith is stable, so the input order breaks
         * ties.
         */
        override fun compare(a: Country, b: Country) = b.phoneCountryCode.length.compareTo(a.phoneCountryCode.length)

    }


}
