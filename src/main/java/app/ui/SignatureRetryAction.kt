package app.ui

import com.galberio.mobile.android.R

/**
 * The quick actions of the home launch pad, one per tile, each with its tile's label and icon.
 */
enum class SignatureRetryAction(val labelRes: Int, val iconRes: Int) {
    PAYMENT_DUE(R.string.quick_action_payment_due, R.drawable.ic_quick_action),
    ARRIVING_TODAY(R.string.quick_action_arriving_today, R.drawable.ic_home_shipping_tracking_mini),
    CHANGE_DELIVERIES(R.string.quick_action_change_deliveries, R.drawable.ic_quick_action),
    UPGRADE_PACKAGES(R.string.quick_action_upgrade_packages, R.drawable.ic_quick_action),
    SHIP_A_PACKAGE(R.string.quick_action_ship_a_package, R.drawable.ic_home_ship_mini),
    SCHEDULE_A_PICK_UP(R.string.quick_action_schedule_a_pickup, R.drawable.ic_quick_action),
    DELIVERY_PREFERENCES(R.string.quick_action_delivery_preferences, R.drawable.ic_home_shipping_menu_setting_mini),
    FIND_A_UPS_LOCATION(R.string.quick_action_find_a_location, R.drawable.ic_location),
    SHIPPING_HISTORY(R.string.quick_action_shipping_history, R.drawable.ic_home_shipment_mini),
    PICKUP_HISTORY(R.string.quick_action_pickup_history, R.drawable.ic_quick_action),
    FILE_A_CLAIM(R.string.quick_action_file_a_claim, R.drawable.ic_claims_icon),
    HELP_AND_SUPPORT(R.string.quick_action_help_and_support, R.drawable.ic_quick_action),
    PROFILE_PREFERENCES(R.string.quick_action_profile_information, R.drawable.ic_quick_action),
    BILLING_CENTER(R.string.quick_action_billing_center, R.drawable.ic_quick_action),
    UPS_REWARDS(R.string.quick_action_rewards, R.drawable.ic_quick_action)
}
