/*
 * Provides the track shipment Capability as fixed metadata. It sets an id, card title, description
 * and icon, separate icon and description drawables, an enabled feature flag, the visible user
 * types and a route string. Each property is a val built once per instance.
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
 * Feature metadata for tracking shipments.
 */
class TrackShipmentFeature : Capability {
    override val id: CapabilityId = CapabilityId.TRACK_SHIPMENT
    /**
     * The card's two string resources are bundled here with its icon, apart from iconRes and
     * descriptionRes.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.track_shipment_card_item_title,
        descriptionRes = R.string.track_shipment_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.ic_map_location_black,
            contentDescriptionRes = R.drawable.ic_map_location_black
        )
    )
    override val iconRes: Int = R.drawable.ic_tracking
    override val descriptionRes: Int = R.drawable.ic_home_shipping_tracking_mini
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_track_shipment",
        isEnabled = true
    )
    /**
     * The visible user types are given as UserType.all.
     */
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The action holds the route name and an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("track_shipment_route", emptyList())
}
