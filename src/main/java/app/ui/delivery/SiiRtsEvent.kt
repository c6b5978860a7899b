/*
 * Logs a change-delivery options screen view. A parameter map, built from the user preference and
 * three fixed strings, goes to LanvoTro under event code 72. The same map also reaches the
 * registered AnalyticsTracker when Analytics.enabled is set.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker

suspend fun CoroutineScope.SiiRtsEvent(preference: UserDataPreference) {
    val map = AnalyticsMapper.buildSimpleScreenViewParams(
        preference,
        "ChangeDelivery/Options/SII/RTS",
        "Change Delivery Options - DCO SII - RTS",
        "ChangeDelivery"
    )
    // Sent to LanvoTro unconditionally, using the same map built for the screen-view
    // parameters.
    LanvoTro.sendEvent(
        72,
        "Change Delivery Options - DCO SII - RTS",
        JSONObject(map)
    )
    if (Analytics.enabled) {
        val appAnalyticsEvent: AnalyticsEvent =
            AnalyticsEvent("Change Delivery Options - DCO SII - RTS", map)
        val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.get()
        // With no tracker registered, the event goes to LanvoTro only.
        if (analyticsTracker != null) analyticsTracker.track(appAnalyticsEvent)
    }
}
