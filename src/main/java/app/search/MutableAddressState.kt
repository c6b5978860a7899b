package app.search

/**
 * The result of a pickup reference number searched from the home: where the search stands, the
 * tracking number it found, or the pickup's details, or the service's message.
 */
data class MutableAddressState(
    val addressResultCode: AddressResultCode = AddressResultCode.None,
    val trackingNumber: String? = null,
    val addressResponseMessage: String? = null,
    val pickupDetailItem: Any? = null,
) {
    enum class AddressResultCode { None, Loading, Success, PickupSuccess }
}
