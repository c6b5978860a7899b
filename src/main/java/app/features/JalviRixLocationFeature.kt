/*
 * Describes the capability whose id is ADD_ALTERNATIVE_DELIVERY_LOCATION, using the
 * JalviRixLocationFeature name as the class. All values are constants: card strings and icons, an
 * enabled flag, an explicit set of visible user types and a route string. Each nested value object
 * is created once per instance.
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
 * Feature metadata for alternate deliveries.
 */
class JalviRixLocationFeature : Capability {
    override val id: CapabilityId = CapabilityId.ADD_ALTERNATIVE_DELIVERY_LOCATION
    /**
     * The card strings come from alt_delivery_location resources. The icon here is distinct from
     * the iconRes and descriptionRes drawables below.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.alt_delivery_location_card_item_title,
        descriptionRes = R.string.alt_delivery_location_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_add_location_mini,
            contentDescriptionRes = R.drawable.ic_add_location_mini
        )
    )
    override val iconRes: Int = R.drawable.ic_location_info
    override val descriptionRes: Int = R.drawable.ic_location_info_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_alternate_delivery_location",
        isEnabled = true
    )
    /**
     * linkedSetOf preserves order, listing LoggedIn then LoggedOut explicitly instead of passing
     * UserType.all.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        visibleUserTypes = linkedSetOf(UserType.LoggedIn, UserType.LoggedOut)
    )
    /**
     * The route name reads alternate_delivery_location_route and takes no arguments.
     */
    override val route: CapabilityAction = CapabilityAction("alternate_delivery_location_route", emptyList())
}
