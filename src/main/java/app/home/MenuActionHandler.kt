/*
 * Runs the chosen menu action for a tracking number by switching on the MenuAction's ordinal. The
 * handled actions are copy (0), cancel shipment (8), get labels (9), schedule pickup (15) and ship
 * again (16); any other ordinal does nothing. Cancel and schedule pickup each build one analytics
 * payload from the user preferences. That payload always goes to LanvoTro, and goes to the tracker
 * only while Analytics.enabled is true.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import analytics2.AnalyticsEvent
import app.json.AddressSerializer
import app.nav.Tracing
import app.reactnative.ReactNativeLauncher
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.MenuAction
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.tracking.home.model.FromMeData
import com.galberio.mobile.android.tracking.home.model.ShipAddressData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit
import org.json.JSONObject

class MenuActionHandler(
    val fromMeData: FromMeData,
    val navController: NavController,
    val onCancelShipment: (Boolean) -> Unit,
    val onRefresh: (String) -> Unit,
    val userPrefs: UserDataPreference,
    val context: Context,
    val scope: CoroutineScope,
    val onSearch: (Any?, Any?, Any?) -> Any?,
    val loading: MutableState<Boolean>,
    val onTrackingSelected: (String) -> Unit
) : Function2<String, MenuAction, Unit> {
    override fun invoke(trackingNumber: String, menuName: MenuAction) {
        val userPrefs = this.userPrefs
        // Stays null unless the schedule-pickup branch finds a ship-from address, so the
        // serializer may receive null.
        var shipFromAddress: ShipAddressData? = null
        // Matching on ordinal ties each branch to the position of the MenuAction entry, so
        // reordering the enum changes which branch runs.
        when (menuName.ordinal) {
            0 -> {
                // Copies the number using the context, scope and search callback, then launches
                // RemoveFromListLambda with the preferences.
                MenuActionComposables.copyTrackingNumber(trackingNumber, context, scope, onSearch)
                scope.launch(block = RemoveFromListLambda(userPrefs, null))
            }
            8 -> {
                // Sets the cancel flag first, then asks for a refresh of this tracking number,
                // before any analytics is sent.
                onCancelShipment(true)
                onRefresh(trackingNumber)
                val analyticsData = AnalyticsMapper.buildEventData(
                    userPrefs,
                    "From Me Tab: Screen/Shipments/Menu/CancelThisShipment",
                    "View & Change Shipments: Pull Down Menu - Get Labels - Cancel Shipment",
                    "From Me Tab: Screen"
                )
                // The same event data goes to LanvoTro always and to the tracker only when
                // analytics is on.
                LanvoTro.sendEvent(72, "View & Change Shipments: Pull Down Menu - Get Labels - Cancel Shipment", JSONObject(analyticsData))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent("View & Change Shipments: Pull Down Menu - Get Labels - Cancel Shipment", analyticsData)
                    AnalyticsTracker.TrackerHolder.instance()?.track(analyticsEvent)
                }
                // The trace span is ended as soon as it begins, so it only marks that a cancel
                // happened.
                Tracing.begin("Cancel this Shipment").end()
            }
            9 -> {
                // The country code is null when there is no ship-from address or that address has
                // no address part.
                val destination = HomeDestination.GetLabelUI(
                    trackingNumber,
                    fromMeData.formGroupId,
                    fromMeData.shipFromAddress?.address?.countryCode
                )
                navController.navigate(destination)
            }
            15 -> {
                // Sets the loading flag before the React Native screen is launched.
                loading.value = true
                val shipFrom = fromMeData.shipFromAddress
                if (shipFrom != null) {
                    shipFromAddress = shipFrom.address
                }
                val addressSerializer = AddressSerializer()
                // SHIP_FROM_ADDRESS is always present, while TRACKING_NUMBER is added only when it
                // is not blank, so "   " is left out.
                val eventData = mapOf("SHIP_FROM_ADDRESS" to addressSerializer.toJson(shipFromAddress)).toMutableMap()
                if (trackingNumber.isNotBlank()) {
                    eventData["TRACKING_NUMBER"] = trackingNumber
                }
                // Opens the "pickupSchedule" React Native entry with the event data, marked as
                // coming from "FROM_ME".
                ReactNativeLauncher.launch(
                    context,
                    ReactNativeEntryPayload.create("pickupSchedule", eventData, "FROM_ME")
                )
                val analyticsData = AnalyticsMapper.buildEventData(
                    userPrefs,
                    "FromMe/SchedulePickup",
                    "Track Tab: From me - Schedule a pickup",
                    "Schedule A Pickup"
                )
                LanvoTro.sendEvent(72, "Track Tab: From me - Schedule a pickup", JSONObject(analyticsData))
                if (Analytics.enabled) {
                    val analyticsEvent = AnalyticsEvent("Track Tab: From me - Schedule a pickup", analyticsData)
                    AnalyticsTracker.TrackerHolder.instance()?.track(analyticsEvent)
                }
            }
            16 -> {
                // Clears the pending ship-again flag before passing on the tracking number. It
                // then runs ShipAgainTrackingLambda in the scope with the preferences.
                AppConfig.pendingShipAgain = false
                onTrackingSelected(trackingNumber)
                scope.launch(block = ShipAgainTrackingLambda(userPrefs, null))
            }
        }
    }
}
