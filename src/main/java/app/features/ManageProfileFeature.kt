/*
 * Provides the manage profile Capability as read-only constants. These are an id, card title and
 * description strings with an icon, two further drawables, an enabled feature flag, the user types
 * that can see it and a route. Nothing is derived at runtime.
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
 * Feature metadata for managing the profile.
 */
class ManageProfileFeature : Capability {
    override val id: CapabilityId = CapabilityId.MANAGE_PROFILE
    /**
     * The card text uses manage_profile_item string resources, without the card_item part that
     * most sibling capabilities use.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.manage_profile_item_title,
        descriptionRes = R.string.manage_profile_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_profile_and_billing_editor_settings_black,
            contentDescriptionRes = R.drawable.ic_profile_and_billing_editor_settings_black
        )
    )
    override val iconRes: Int = R.drawable.ic_manage_profile
    override val descriptionRes: Int = R.drawable.ic_profile_edit_settings_manageprofile_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_manage_profile",
        isEnabled = true
    )
    /**
     * The visible user types are UserType.all, passed positionally.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The route has only its name; the argument list is empty.
     */
    override val route: CapabilityAction = CapabilityAction("manage_profile_route", emptyList())
}
