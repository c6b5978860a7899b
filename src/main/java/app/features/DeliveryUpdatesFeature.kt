/*
 * Declares the delivery updates Capability as a set of read-only constants. These cover its id,
 * card strings and icons, an enabled feature flag, the user types it is visible to and a route
 * name. Nothing is computed at runtime beyond building the nested value objects once per instance.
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
 * Feature metadata for delivery updates.
 */
class DeliveryUpdatesFeature : Capability {
    override val id: CapabilityId = CapabilityId.DELIVERY_UPDATES
    /**
     * The card text pairs two string resources with an icon object, distinct from the standalone
     * iconRes and descriptionRes drawables.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.delivery_updates_card_item_title,
        descriptionRes = R.string.delivery_updates_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_mail_menu_icon,
            contentDescriptionRes = R.drawable.ic_mail_menu_icon
        )
    )
    override val iconRes: Int = R.drawable.ic_mail_icon
    override val descriptionRes: Int = R.drawable.ic_mail_mini_icon
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_delivery_updates",
        isEnabled = true
    )
    /**
     * UserType.all is used as the visible set rather than an explicit list of user types.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action carries an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("delivery_updates_route", emptyList())
}
