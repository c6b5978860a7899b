package app.capability

/**
 * The capabilities the search can offer; the name is the key of usage stats, remote overrides and
 * the search-intent file.
 */
enum class CapabilityId {
    ADD_ADDRESS,
    ADD_ALTERNATIVE_DELIVERY_LOCATION,
    CLAIM_DASHBOARD,
    DELIVERY_UPDATES,
    DRIVER_INSTRUCTIONS,
    HOLD_MY_DELIVERY,
    IN_STORE_RECEIPTS,
    MANAGE_PAYMENTS,
    MANAGE_PREFERENCES,
    MANAGE_PROFILE,
    PICKUP_HISTORY,
    SCHEDULE_PICKUP,
    SHIPPING_DISCOUNT,
    SHIP_PACKAGE,
    TRACK_SHIPMENT,
    UPS_STORE
}
