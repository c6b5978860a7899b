/*
 * Defines the schedule pickup Capability entirely from constants: an id, card text and icon,
 * separate icon and description drawables, a disabled feature flag, the visible user types and a
 * route name. Each property is set once per instance and is read-only, so callers see the same
 * values every time they read them.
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
 * Feature metadata for schedule pickup.
 */
class SchedulePickupFeature : Capability {
    override val id: CapabilityId = CapabilityId.SCHEDULE_PICKUP
    /**
     * The card strings are grouped here with a nested icon, apart from the iconRes and
     * descriptionRes below.
     */
    override val text: CapabilityPresentation = CapabilityPresentation(
        titleRes = R.string.schedule_pickup_card_item_title,
        descriptionRes = R.string.schedule_pickup_card_item_description,
        icon = CapabilityIcon(
            iconRes = R.drawable.delivery_truck_updated_pickup_delivery_wheel,
            contentDescriptionRes = R.drawable.delivery_truck_updated_pickup_delivery_wheel
        )
    )
    override val iconRes: Int = R.drawable.schedule_pickup_4
    override val descriptionRes: Int = R.drawable.ic_schedule_pickup_truck_mini
    /**
     * Like pickup history, this flag is declared with isEnabled false.
     */
    override val flag: CapabilityFeatureFlag = CapabilityFeatureFlag(
        flagName = "ff_schedule_pickup",
        isEnabled = false
    )
    override val visibility: CapabilityVisibility = CapabilityVisibility(
        UserType.all
    )
    /**
     * The route takes an empty argument list.
     */
    override val route: CapabilityAction = CapabilityAction("schedule_pickup_route", emptyList())
}
