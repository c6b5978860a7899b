/*
 * Describes the shipping discount Capability with read-only values. It sets an id, card strings
 * and icon, separate icon and description drawables, a feature flag declared disabled, the visible
 * user types and a route. Nothing here is computed beyond constructing the nested objects once.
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
 * Feature metadata for shipping discounts.
 */
class ShippingDiscountFeature : Capability {
    override val id: CapabilityId = CapabilityId.SHIPPING_DISCOUNT
    /**
     * The card's title and description strings are grouped with their icon object.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.shipping_discount_card_item_title,
        descriptionRes = R.string.shipping_discount_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_gift_black,
            contentDescriptionRes = R.drawable.ic_gift_black
        )
    )
    override val iconRes: Int = R.drawable.ic_gift_menu
    override val descriptionRes: Int = R.drawable.ic_discount_black
    /**
     * The ff_shipping_discount flag is declared with isEnabled false.
     */
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_shipping_discount",
        isEnabled = false
    )
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action pairs the route string with an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("shipping_discount_route", emptyList())
}
