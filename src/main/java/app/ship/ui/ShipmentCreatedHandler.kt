/*
 * Routes a selected shipment session to its flow by its createdBy value. MOBILE sessions resume
 * the native ship screen and report that, and FWS sessions call the IMS cookie API through the
 * event state. FROM_ME sessions start a ship-again flow by collecting tracking state for the
 * tracking number and reporting the Ship Again click. Each branch sets the global AppConfig flags
 * before acting, and any other value does nothing.
 */
package app.ship.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.account3.TrackingStateCollector
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.analytics.state.ScreenStateFactory
import telrotra.TelroTraEventState
import tracking.AnalyticsTracker

class ShipmentCreatedHandler(
    private val onFwsComplete: TelroTraEventState,
    private val navigator: NavHostController,
    private val userDataPreference: UserDataPreference,
    private val shipViewModel: HomeViewModel
) : (SessionItems) -> Unit {

    override fun invoke(items: SessionItems) {
        // Matching is exact, so a differently cased value or a null createdBy falls through and no
        // flag changes.
        when (items.createdBy) {
            "MOBILE" -> {
                // Only this branch writes isResumeNativeFlow; the other branches leave it as it
                // was.
                AppConfig.isResumeNativeFlow = true
                AppConfig.isShipAgainFlow = false
                navigator.navigate(ShipDestination.ShipPackageUI)
                ScreenStateFactory.sendShipEvent(
                    userDataPreference,
                    "Ship a Package: Ship Menu Landing Page - MINOLIN Page - Resume Native"
                )
            }
            "FWS" -> {
                AppConfig.isShipAgainFlow = false
                onFwsComplete.callImsCookieApi()
            }
            "FROM_ME" -> {
                AppConfig.isShipAgainFlow = true
                // A null tracking number becomes an empty string, so the collector still starts.
                val trackingId = items.trackingNumber.orEmpty()
                // The collector runs in the view model's scope, so it keeps running after this
                // handler returns and stops when the view model is cleared.
                shipViewModel.viewModelScope.launch(
                    block = TrackingStateCollector(shipViewModel, trackingId)
                )
                // Parameters come from userDataCopy, not from the constructor's userDataPreference
                // that the MOBILE branch uses.
                val userData = shipViewModel.userDataCopy.value
                val label = "Ship a Package: Ship Menu Landing Page - Ship Again"
                AnalyticsMapper.buildButtonClickParams(
                    userData,
                    "ShipAPackage/ShipPage/ShipAgain",
                    label,
                    "ShipAPackage"
                ).let { params ->
                    LanvoTro.sendEvent(72, label, JSONObject(params))
                    // The LanvoTro event is always sent; the second tracker only when
                    // Analytics.enabled and get() returns an instance.
                    if (Analytics.enabled) {
                        AnalyticsTracker.get()?.track(AnalyticsEvent(label, params))
                    }
                }
            }
        }
    }
}
