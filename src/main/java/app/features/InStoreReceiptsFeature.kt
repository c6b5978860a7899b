/*
 * Provides the in-store receipts Capability as constant metadata: an id, card strings taken from
 * invoice lookup resources, icons, a disabled feature flag, the visible user types and a route
 * string. All properties are read-only and fixed at construction.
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
 * Feature metadata for in-store receipts.
 */
class InStoreReceiptsFeature : Capability {
    override val id: CapabilityId = CapabilityId.IN_STORE_RECEIPTS
    /**
     * Card title and description use the invoice_lookup string resources even though the id is
     * IN_STORE_RECEIPTS.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.invoice_lookup_card_item_title,
        descriptionRes = R.string.invoice_lookup_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.invoice_icon,
            contentDescriptionRes = R.drawable.invoice_icon
        )
    )
    override val iconRes: Int = R.drawable.ic_invoice_lookup
    override val descriptionRes: Int = R.drawable.ic_invoice_lookup_mini
    /**
     * This flag is declared with isEnabled false, like those of the claim dashboard, pickup
     * capabilities and shipping discount.
     */
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_in_store_receipts",
        isEnabled = false
    )
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action holds only its route name, with no arguments.
     */
    override val route: CapabilityAction = CapabilityAction("in_store_receipts_route", emptyList())
}
