package app.address4

import com.galberio.mobile.android.core.model.AddressDetails

object AddressParser {

    /**
     * Returns null for input with no non-blank comma-separated part or when any step throws;
     * otherwise every string field is non-null, empty where nothing was found.
     */
    fun parseAddress(address: String, countryCode: String): AddressDetails? {
        return try {
            val cleanCountry = countryCode.uppercase()
            // The caller's own country code is excluded too, so "Toronto, CA" with countryCode
            // "ca" drops the "CA" part before scanning.
            val excludeTerms = setOf(
                cleanCountry, "USA", "UNITED STATES", "UNITED STATES OF AMERICA", "UK", "UNITED KINGDOM"
            )
            // Blank segments from doubled commas, such as "a,,b", are dropped so they never count
            // as a part.
            val parts = address.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toMutableList()
            // Parts are counted before country terms are removed, so an address made only of
            // country names still continues past this check with an empty list.
            if (parts.isEmpty()) return null
            // 1. Remove country terms
            parts.removeAll { it in excludeTerms }

            // Simple fallback: a single remaining part becomes the first address line
            if (parts.size == 1) {
                // A lone remaining part skips region and postal matching entirely, so "90210"
                // alone becomes a street line with no postal code.
                return AddressDetails(
                    streetAddress1 = parts[0],
                    streetAddress2 = "",
                    streetAddress3 = "",
                    city = "",
                    state = "",
                    zipCode = "",
                    country = countryCode
                )
            }

            // 2. Find state/province and postal code, scanning from the last part
            var stateProvinceCode = ""
            var postalCode = ""
            var regionIndex = -1
            // Scanning from the end picks the rightmost part holding a postal code, matching the
            // usual order where region and postal come after the street lines.
            for (i in parts.indices.reversed()) {
                val (postal, code) = splitRegionPostal(parts[i], cleanCountry)
                // A part that is only a region, such as "NY", yields an empty code and is skipped
                // here; step 3 can still take it as the state.
                if (code.isNotEmpty()) {
                    postalCode = code
                    stateProvinceCode = postal
                    regionIndex = i
                    break
                }
            }
            // If nothing found, leave both codes empty
            if (regionIndex == -1) {
                stateProvinceCode = ""
                postalCode = ""
            }
            if (regionIndex != -1) {
                // Removing the region part first keeps it from being taken as the city in step 4.
                parts.removeAt(regionIndex)
            }
            // 3. If no state was found, take a trailing 2-letter part as the state (US, Puerto Rico and Canada only)
            if (stateProvinceCode.isEmpty() && parts.isNotEmpty()) {
                val lastPart = parts.last().uppercase()
                // Canada is allowed here even though the Canadian branch of splitRegionPostal
                // never returns a region without a postal code.
                val isUsOrPr = cleanCountry in listOf("US", "PR", "CA")
                if (isUsOrPr && Regex("^[A-Z]{2}$").matches(lastPart)) {
                    parts.removeAt(parts.lastIndex)
                    stateProvinceCode = lastPart
                }
            }
            // 4. Only take the last part (excluding region/postal) as the city
            val city = if (parts.isNotEmpty()) parts.removeAt(parts.lastIndex) else ""
            // 5. Always try to fill addressLine1 and addressLine2
            val addressLine1 = parts.getOrNull(0) ?: ""
            val addressLine2 = parts.getOrNull(1) ?: ""
            // Any parts beyond the second are joined into addressLine3
            val addressLine3 = if (parts.size <= 2) parts.getOrNull(2) ?: "" else parts.drop(2).joinToString(", ")
            return AddressDetails(
                streetAddress1 = addressLine1,
                streetAddress2 = addressLine2,
                streetAddress3 = addressLine3,
                city = city,
                state = stateProvinceCode,
                zipCode = postalCode,
                country = countryCode
            )
        } catch (e: Exception) {
            // Failures are logged and reported as null rather than propagated to the caller.
            e.printStackTrace()
            null
        }
    }

    /**
     * Splits a part into region (2-letter code) and postal code; either may be empty.
     */
    fun splitRegionPostal(part: String, countryCode: String): Pair<String, String> {
        // Uppercasing and collapsing whitespace let the patterns below assume capitals and single
        // spaces.
        val cleaned = part.trim().uppercase().replace(Regex("\\s+"), " ")
        // countryCode is compared as given, so callers must pass it already uppercased, as
        // parseAddress does.
        when (countryCode) {
            "US", "PR" -> {
                // If the whole part is a 2-letter code, treat as region and leave the postal code empty
                if (Regex("^[A-Z]{2}$").matches(cleaned)) {
                    return Pair(cleaned, "")
                }
                // Try to match 2-letter region + 5-digit (or 5+4) postal
                val match = Regex("\\b([A-Z]{2})\\b.*?(\\d{5}(?:-\\d{4})?)").find(cleaned)
                if (match != null) {
                    val region = match.groupValues[1]
                    val postal = match.groupValues[2]
                    return Pair(region, postal)
                }
                // If only a 5-digit postal is present, treat as postal code with an empty region
                val postalOnly = Regex("\\b\\d{5}(?:-\\d{4})?$").find(cleaned)
                if (postalOnly != null) {
                    return Pair("", postalOnly.value)
                }
                // If nothing found, return blanks
                return Pair("", "")
            }
            "CA" -> {
                // Spaces are stripped so "ON M5V 3L9" and "ONM5V3L9" both match as region "ON" and
                // postal "M5V3L9".
                val nospace = cleaned.replace(" ", "")
                val match = Regex("([A-Z]{2})([A-Z]\\d[A-Z]\\d[A-Z]\\d)").find(nospace)
                if (match != null) {
                    val region = match.groupValues[1]
                    val postal = match.groupValues[2]
                    return Pair(region, postal)
                }
                return Pair("", "")
            }
            "GB", "UK" -> {
                // Outward and inward code, e.g. SW1A 1AA
                val match = Regex("([A-Z]{1,2}\\d[A-Z\\d]?)\\s*(\\d[A-Z]{2})").find(cleaned)
                if (match != null) {
                    // The postal code is rebuilt with one space, so "SW1A1AA" returns as "SW1A
                    // 1AA".
                    return Pair("", "${match.groupValues[1]} ${match.groupValues[2]}")
                }
                return Pair("", "")
            }
            "NL" -> {
                // Four digits followed by two letters, e.g. 1017 AB
                val match = Regex("(\\d{4})\\s*([A-Z]{2})").find(cleaned)
                if (match != null) {
                    // Rebuilt with one space, so "1017AB" returns as "1017 AB".
                    return Pair("", "${match.groupValues[1]} ${match.groupValues[2]}")
                }
                return Pair("", "")
            }
            "FR", "IT", "ES", "DE" -> {
                // Postal code only: 4-5 digits, e.g. 75001
                val match = Regex("\\b(\\d{4,5})\\b").find(cleaned)
                if (match != null) {
                    return Pair("", match.groupValues[1])
                }
                return Pair("", "")
            }
            else -> {
                // Fallback: return blanks
                return Pair("", "")
            }
        }
    }
}
