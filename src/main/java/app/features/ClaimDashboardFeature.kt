/*
 * Describes the claim dashboard as a Capability built entirely from constants: an id, card text
 * and icon resources, a named feature flag, the targeted user types and a route string. No
 * property is computed or changed after construction.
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
 * Feature metadata for the claim dashboard.
 */
class ClaimDashboardFeature : Capability {
    override val id: CapabilityId = CapabilityId.CLAIM_DASHBOARD
    /**
     * The presentation bundles the title and description strings with its own icon. It is kept
     * apart from the iconRes and descriptionRes drawables below.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.claim_dashboard_card_item_title,
        descriptionRes = R.string.claim_dashboard_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.claim_dashboard,
            contentDescriptionRes = R.drawable.claim_dashboard
        )
    )
    override val iconRes: Int = R.drawable.ic_claims_icon
    override val descriptionRes: Int = R.drawable.ic_claims_icon_mini
    /**
     * Unlike most capabilities here, this flag is declared with isEnabled false under its ff_
     * name.
     */
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_claim_dashboard",
        isEnabled = false
    )
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The route has no arguments, only its name.
     */
    override val route: CapabilityAction = CapabilityAction("claim_dashboard_route", emptyList())
}
