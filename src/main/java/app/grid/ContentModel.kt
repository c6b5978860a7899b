package app.grid

import com.galberio.mobile.android.R

/**
 * The quick actions of the ship tab's menu, one per card of its grid, each with its card's label
 * and icon. Their order is the order the ship tab offers them in (the first three also stand
 * inline in its ship history section).
 */
enum class ContentModel(val label: Int, val image: Int?) {
    SCHEDULE(R.string.quick_action_schedule_a_pickup, R.drawable.ic_quick_action),
    FIND_LOCATION(R.string.quick_action_find_a_location, R.drawable.ic_location),
    PICKUP_HISTORY(R.string.quick_action_pickup_history, R.drawable.ic_quick_action),
    SHIP_PACKAGE(R.string.quick_action_ship_a_package, R.drawable.ic_home_ship_mini),
    // The resume entry opens the in-progress shipments, as the ship tab's in-progress card does,
    // and shows that card's label and icon.
    MINOLIN_ENTRY(R.string.ship_card_label_text, R.drawable.ic_telro_tra_screen),
    SHIPPING_HISTORY(R.string.quick_action_shipping_history, R.drawable.ic_home_shipment_mini)
}
