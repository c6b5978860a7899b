package app.support

/**
 * The address fields that AddressHelper's country templates read, in the order its callers pass
 * them. The values are held in a [LocationInfo2], which also carries the show flags (postal code
 * hidden, country code shown) and prints them.
 */
class LocationInfo(
    city: String? = "",
    stateOrProvince: String? = "",
    countryCode: String? = "",
    postalCode: String? = "",
    shipperName: String? = "",
    attentionName: String? = "",
    addressLine1: String? = "",
    addressLine2: String? = "",
    addressLine3: String? = "",
    companyName: String? = "",
) {
    private val fields = LocationInfo2(
        city = city, stateOrProvince = stateOrProvince, countryCode = countryCode, postalCode = postalCode,
        shipperName = shipperName, attentionName = attentionName, addressLine1 = addressLine1,
        addressLine2 = addressLine2, addressLine3 = addressLine3, companyName = companyName,
    )

    fun getCity() = fields.city
    fun getStateOrProvince() = fields.stateOrProvince
    fun getCountryCode() = fields.countryCode
    fun getPostalCode() = fields.postalCode
    fun getShowPostalCode() = fields.showPostalCode
    fun getShowCountryCode() = fields.showCountryCode
    fun getShipperName() = fields.shipperName
    fun getAddressLine1() = fields.addressLine1
    fun getAddressLine2() = fields.addressLine2
    fun getAddressLine3() = fields.addressLine3
    fun getCompanyName() = fields.companyName

    override fun toString() = fields.toString()
}
