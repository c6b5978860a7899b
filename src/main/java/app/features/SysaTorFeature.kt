/*
 * Declares the capability whose id is DRIVER_INSTRUCTIONS, using the SysaTorFeature name as the
 * class. It fixes card strings and icon, two standalone drawables, an enabled flag and a route.
 * Unlike the capabilities that pass UserType.all, its visibility is an explicit ordered set of
 * user types. All values are read-only after construction.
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
 * Feature metadata for driver instructions.
 */
class SysaTorFeature : Capability {
    override val id: CapabilityId = CapabilityId.DRIVER_INSTRUCTIONS
    /**
     * The card text comes from driver_instructions string resources, grouped with the icon.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.driver_instructions_card_item_title,
        descriptionRes = R.string.driver_instructions_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_instructions,
            contentDescriptionRes = R.drawable.ic_instructions
        )
    )
    override val iconRes: Int = R.drawable.ic_driver_instructions
    override val descriptionRes: Int = R.drawable.ic_driver_instruction_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_driver_instructions",
        isEnabled = true
    )
    /**
     * linkedSetOf keeps LoggedIn before LoggedOut in iteration and would drop any duplicate entry.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        visibleUserTypes = linkedSetOf(UserType.LoggedIn, UserType.LoggedOut)
    )
    /**
     * The route name is driver_instructions_route, with no arguments.
     */
    override val route: CapabilityAction = CapabilityAction("driver_instructions_route", emptyList())
}
