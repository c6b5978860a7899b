/*
 * Opens the delivery-day game screen and reports the click to analytics. When feature16 has a
 * non-blank gamingUrl, navigation happens first. A coroutine then builds request headers and sends
 * one event name to LanvoTro, and also to the AnalyticsTracker when the dispatcher is enabled. A
 * null or blank URL does nothing.
 */
package app.analytics.actions

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.checkout3.RequestHeaders
import app.support.Analytics as AnalyticsDispatcher
import androidx.navigation.NavHostController
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.startup.datamodel.Feature16
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

fun openDeliveryDayGame(
    feature16: Feature16,
    navController: NavHostController,
    userDataPreference: UserDataPreference,
    coroutineScope: CoroutineScope,
) {
    if (!feature16.gamingUrl.isNullOrBlank()) {
        navController.navigate(
            Destination.DeliveryDayWebView(feature16.gamingUrl)
        )

        // Header building and both sends run inside the coroutine launched on coroutineScope, not
        // in the navigate call, so analytics work does not block navigation.
        coroutineScope.launch {
            val headers = RequestHeaders.buildRequestHeaders(
                userDataPreference,
                "Track Tab: Delivery Day Game - Click",
                "DELIVERY_DAY_GAME/CTA",
                "Track Tab: Delivery Day Game - Click", "DELIVERY_DAY_GAME"
            )
            LanvoTro.sendEvent(
                72,
                "Track Tab: Delivery Day Game - Click",
                JSONObject(headers)
            )
            if (AnalyticsDispatcher.isEnabled) {
                // get() may return null, and then the tracker event is skipped while the LanvoTro
                // event above has already been sent.
                AnalyticsTracker.get()?.track(
                    AnalyticsEvent(
                        "Track Tab: Delivery Day Game - Click", headers
                    )
                )
            }
        }
    }
}
