package addressdata

/**
 * The postal parts of a place that the device's geocoder found: the street line, city, state or
 * province, postal code and country code, each empty when the geocoder gave none.
 */
data class PostalAddressData(
    @JvmField val addressLine1: String = "",
    @JvmField val city: String = "",
    @JvmField val state: String = "",
    @JvmField val zipCode: String = "",
    @JvmField val country: String = "",
)
