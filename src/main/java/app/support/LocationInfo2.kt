/*
 * Holds address lines, city, region, codes and contact names, with flags for showing the postal
 * and country codes. String fields default to empty but accept null; by default the postal code is
 * hidden and the country code shown.
 */
package app.support

data class LocationInfo2(
    val city: String? = "",
    val stateOrProvince: String? = "",
    val countryCode: String? = "",
    val postalCode: String? = "",
    val showPostalCode: Boolean = false,
    val showCountryCode: Boolean = true,
    val shipperName: String? = "",
    val attentionName: String? = "",
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val addressLine3: String? = "",
    val companyName: String? = ""
) {
    /**
     * The output is labelled LocationInfo, not the class name, and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "LocationInfo(city=$city, stateOrProvince=$stateOrProvince, countryCode=$countryCode, " +
            "postalCode=$postalCode, showPostalCode=$showPostalCode, showCountryCode=$showCountryCode, " +
            "shipperName=$shipperName, attentionName=$attentionName, addressLine1=$addressLine1, " +
            "addressLine2=$addressLine2, addressLine3=$addressLine3, companyName=$companyName)"
}
