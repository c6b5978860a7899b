/*
 * Describes the pickup history Capability with fixed values. These are an id, card strings and an
 * icon, standalone drawables, a feature flag declared disabled, the visible user types and a route
 * string. All properties are vals, assigned once at construction.
 */
package app.features

import app.capability.Capability
import com.galberio.mobile.android.R
import app.capability.CapabilityAction
import app.capability.CapabilityFeatureFlag
import app.capability.CapabilityIcon
import app.capability.CapabilityId
import app.capability.CapabilityPresentation
import app.capability.CapabilityVisibility
import app.capability.UserType

/**
 * Feature metadata for pickup history data.
 */
class PickupHistoryFeature : Capability {
    override val id: CapabilityId = CapabilityId.PICKUP_HISTORY
    /**
     * Title and description come from pickup_history string resources, grouped with the card's
     * icon.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.pickup_history_card_item_title,
        descriptionRes = R.string.pickup_history_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_orc_history_black,
            contentDescriptionRes = R.drawable.ic_orc_history_black
        )
    )
    override val iconRes: Int = R.drawable.ic_home_ship_mini
    override val descriptionRes: Int = R.drawable.ic_pickup_history_truck_mini
    /**
     * The flag ff_pickup_history is declared with isEnabled false.
     */
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_pickup_history",
        isEnabled = false
    )
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action carries the route string and no arguments.
     */
    override val route: CapabilityAction = CapabilityAction("pickup_history_route", emptyList())
}
