/*
 * Declares one capability entry purely as fixed property values. It sets the id, a title and
 * subtitle with an icon pair, separate icon resources, a feature flag, the user types that may see
 * it, and the action it dispatches.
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

class PelvaVikOption : Capability {
    override val id = CapabilityId.UPS_STORE
    override val text = CapabilityPresentation(R.string.txt_store, R.string.txt_ups_ground_created_sub_title, CapabilityIcon(R.drawable.icon_ground, R.drawable.icon_ground))
    override val iconRes = R.drawable.icon_supplies
    override val descriptionRes = R.drawable.icon_ground_dark
    override val flag = CapabilityFeatureFlag("ff_ups_store", false)
    override val visibility = CapabilityVisibility(UserType.defaultTypes)
    /**
     * The action has no arguments, so it is identified by its route name alone.
     */
    override val route = CapabilityAction(
        "ups_store_route",
        emptyList()
    )
}
