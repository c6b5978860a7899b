/*
 * Handles the schedule-pickup tap. It sets the view model's isScheduleAPickupClicked flag, opens
 * the pickup schedule flow for the shipment with the "NATIVE_SHIPMENT" argument, and then records
 * one button-click event built from the user preference.
 */
package app.torrotor

import android.content.Context
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import org.json.JSONObject
import tracking.AnalyticsTracker

class SchedulePickupAction(
    val viewModel: LabelCreatedPageUserEvents,
    val context: Context,
    val addressDetails: AddressDetails?,
    val shipmentNumber: String,
    val userDataPreference: UserDataPreference,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The flag is set before the launch call, so the view model records the click even if
        // launching throws.
        viewModel.isScheduleAPickupClicked.value = true
        PickupScheduleComposables.launchPickupSchedule(
            context = context,
            addressDetails = addressDetails,
            shipmentNumber = shipmentNumber,
            "NATIVE_SHIPMENT",
        )
        // The same event name string appears in these params, in LanvoTro and in the tracker. Edit
        // all three together so the reports keep matching.
        val customEventPickup = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            pageName = "LabelCreated/SchedulePickup",
            eventName = "Label Created Checkout - Need to Schedule a Pickup? ",
            actionName = "Schedule A Pickup",
        )
        LanvoTro.sendEvent(72, "Label Created Checkout - Need to Schedule a Pickup? ", JSONObject(customEventPickup))
        // The tracker only receives the event when Analytics.enabled; LanvoTro above always
        // receives it.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Label Created Checkout - Need to Schedule a Pickup? ", customEventPickup))
        }
    }
}
