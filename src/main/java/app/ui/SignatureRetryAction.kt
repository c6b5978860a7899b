package app.ui

/**
 * The quick actions of the home launch pad, one per tile.
 */
enum class SignatureRetryAction {
    PAYMENT_DUE,
    ARRIVING_TODAY,
    CHANGE_DELIVERIES,
    UPGRADE_PACKAGES,
    SHIP_A_PACKAGE,
    SCHEDULE_A_PICK_UP,
    DELIVERY_PREFERENCES,
    FIND_A_UPS_LOCATION,
    SHIPPING_HISTORY,
    PICKUP_HISTORY,
    FILE_A_CLAIM,
    HELP_AND_SUPPORT,
    PROFILE_PREFERENCES,
    BILLING_CENTER,
    UPS_REWARDS
}
