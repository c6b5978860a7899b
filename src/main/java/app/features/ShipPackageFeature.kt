/*
 * Supplies the ship package Capability as constant metadata: an id, card strings and icon, two
 * further drawables, an enabled flag, the visible user types and a route string. Every property is
 * a val fixed at construction.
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
 * Feature metadata for shipping a package.
 */
class ShipPackageFeature : Capability {
    override val id: CapabilityId = CapabilityId.SHIP_PACKAGE
    /**
     * The title and description string resources are bundled with the card's icon.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.ship_package_card_item_title,
        descriptionRes = R.string.ship_package_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_ship_package_black,
            contentDescriptionRes = R.drawable.ic_ship_package_black
        )
    )
    override val iconRes: Int = R.drawable.ic_shipment
    override val descriptionRes: Int = R.drawable.ic_home_shipment_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_ship_package",
        isEnabled = true
    )
    /**
     * UserType.all supplies the visible user types rather than an explicit set.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The route has no arguments, only its name.
     */
    override val route: CapabilityAction = CapabilityAction("ship_package_route", emptyList())
}
