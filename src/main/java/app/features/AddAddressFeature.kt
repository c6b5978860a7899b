/*
 * Supplies one fixed Capability entry for adding an address: an id, card text and icon resources,
 * a feature flag, the user types it targets and a route name. Every property is set when the
 * object is constructed and is a read-only val.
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
 * Feature metadata for adding a delivery address.
 */
class AddAddressFeature : Capability {
    override val id: CapabilityId = CapabilityId.ADD_ADDRESS
    /**
     * Groups the card's title and description string resources with a nested icon. This is
     * separate from the iconRes and descriptionRes drawables declared below.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.add_address_card_item_title,
        descriptionRes = R.string.add_address_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_home_address_card_items_location,
            contentDescriptionRes = R.drawable.ic_home_address_card_items_location
        )
    )
    override val iconRes: Int = R.drawable.ic_add_location
    override val descriptionRes: Int = R.drawable.ic_delivery_location
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "",
        isEnabled = true
    )
    /**
     * UserType.all is passed positionally as the visible user types, so the set is not listed
     * here.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action holds only the route string; its argument list is empty.
     */
    override val route: CapabilityAction = CapabilityAction("add_address_route", emptyList())
}
