/*
 * Supplies the manage payments Capability as fixed metadata. This includes its id, card title,
 * description and icon, a separate pair of drawables, an enabled feature flag, the visible user
 * types and a route name. The properties are vals, so nothing here changes after construction.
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
 * Feature metadata for managing payments.
 */
class ManagePaymentsFeature : Capability {
    override val id: CapabilityId = CapabilityId.MANAGE_PAYMENTS
    /**
     * The presentation groups the card's two string resources with its own icon object.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.manage_payments_card_item_title,
        descriptionRes = R.string.manage_payments_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.upi_plus_mandates,
            contentDescriptionRes = R.drawable.upi_plus_mandates
        )
    )
    override val iconRes: Int = R.drawable.ic_manage_payments
    override val descriptionRes: Int = R.drawable.ic_upi_mandates_mini_payments
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_manage_payments",
        isEnabled = true
    )
    /**
     * Visibility is given as UserType.all, passed positionally.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The route string is paired with an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("manage_payments_route", emptyList())
}
