/*
 * Click handler that starts pickup-click tracking on the given scope and then opens the React
 * Native pickup scheduling screen with the ship-from address taken from pickupData. Tracking is
 * launched, not awaited, so the screen opens without waiting for it to finish.
 */
package app.pickup3

import android.content.Context
import app.pickup3.model.InformationalScreenState
import app.model.PickupAddress
import app.payment.ReactLauncher
import com.google.gson.Gson
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SchedulePickupAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val pickupData: InformationalScreenState
) : () -> Unit {

    override fun invoke() {
        scope.launch(
            block = createPickupClickTracking(pickupData)
        )
        val addressSerializer =
            Gson()
        val fullAddress = PickupAddress(
            name = pickupData.addressDetails.name,
            contactName = pickupData.addressDetails.contactName,
            phone = pickupData.requesterPhone,
            phonePrefix = pickupData.phonePrefix,
            addressLine1 = pickupData.addressDetails.streetAddress1,
            addressLine2 = pickupData.addressDetails.streetAddress2,
            addressLine3 = pickupData.addressDetails.streetAddress3,
            city = pickupData.addressDetails.city,
            stateProvince = pickupData.addressDetails.state,
            zipCode = pickupData.addressDetails.zipCode,
            countryCode = pickupData.addressDetails.country
        )

        // The whole address goes in as one JSON string under SHIP_FROM_ADDRESS, because the launch
        // map is typed String to String.
        val serializedAddress = addressSerializer.toJson(fullAddress)
        val launchOptions = mapOf(
            "SHIP_FROM_ADDRESS" to serializedAddress

        ).toMutableMap()
        // An empty tracking number leaves the key out entirely instead of sending a blank value.
        if (pickupData.trackingNumber.isNotEmpty()) {
            launchOptions["TRACKING_NUMBER"] = pickupData.trackingNumber
        }
        // Set on every launch from this action, whatever pickupData holds.
        launchOptions["HEALTHCARE_PICKUP"] = "true"
        ReactLauncher.launch(
            context,
            ReactNativeEntryPayload.createFeaturePickup(
                screen = "pickupSchedule",

                params = launchOptions,
                nativeScreenName = "HEALTHCARE"
            )
        )
    }
}
