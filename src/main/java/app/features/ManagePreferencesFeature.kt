/*
 * Defines the manage preferences Capability through constant values only. It sets an id, card
 * strings with an icon, standalone icon and description drawables, an enabled flag named
 * ff_manage_preferences, the visible user types and a route. Each nested object is built once when
 * the class is instantiated.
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
 * Feature metadata for managing preferences.
 */
class ManagePreferencesFeature : Capability {
    override val id: CapabilityId = CapabilityId.MANAGE_PREFERENCES
    /**
     * The card's title and description strings are bundled here with the icon shown alongside
     * them.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.manage_preferences_card_item_title,
        descriptionRes = R.string.manage_preferences_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_manage_preferences_black,
            contentDescriptionRes = R.drawable.ic_manage_preferences_black
        )
    )
    override val iconRes: Int = R.drawable.ic_manage_preferences
    override val descriptionRes: Int = R.drawable.ic_home_shipping_menu_setting_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_manage_preferences",
        isEnabled = true
    )
    /**
     * UserType.all is used rather than an explicit set of user types.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action names its route and carries no arguments.
     */
    override val route: CapabilityAction = CapabilityAction("manage_preferences_route", emptyList())
}
