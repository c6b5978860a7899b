/*
 * Defines the hold-my-delivery Capability from fixed values: an id, card strings and icons, an
 * enabled flag and a route string. Unlike the capabilities that pass UserType.all, its visibility
 * is an explicit set of user types. Each value is built once per instance and never reassigned.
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
 * Feature metadata for hold my delivery.
 */
class HoldMyDeliveryFeature : Capability {
    override val id: CapabilityId = CapabilityId.HOLD_MY_DELIVERY
    /**
     * The title, description and icon for the card are grouped here, separately from the iconRes
     * and descriptionRes drawables.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.hold_my_delivery_item_title,
        descriptionRes = R.string.hold_my_delivery_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_hold_my_delivery,
            contentDescriptionRes = R.drawable.ic_hold_my_delivery
        )
    )
    override val iconRes: Int = R.drawable.ic_hold_my_delivery_mini
    override val descriptionRes: Int = R.drawable.ic_delivery_box_minus_delivery_truck
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_hold_delivery",
        isEnabled = true
    )
    /**
     * linkedSetOf keeps insertion order, so LoggedIn iterates before LoggedOut, and repeating
     * either value would collapse to one entry.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        visibleUserTypes = linkedSetOf(UserType.LoggedIn, UserType.LoggedOut)
    )
    /**
     * The route has an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("hold_delivery_route", emptyList())
}
