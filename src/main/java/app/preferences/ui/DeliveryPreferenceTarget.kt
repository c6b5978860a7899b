package app.preferences.ui

/**
 * What the preferences screen's address sheet leads to once an address is there: adding the
 * address itself, or the preference that needed it.
 */
enum class DeliveryPreferenceTarget {
    ADD_ADDRESS,
    ALTERNATE_DELIVERY_LOCATION,
    SHIPMENT_RELEASE,
    SECURITY_CODE,
}
