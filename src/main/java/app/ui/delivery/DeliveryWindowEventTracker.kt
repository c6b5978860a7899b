/*
 * Sends a fixed change-delivery-window analytics event built from the user preference.
 * changeDeliveryWindowParams supplies the params, and the same name and map go to LanvoTro on each
 * call. They go to AnalyticsTracker too when Analytics.enabled is true.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.changeDeliveryWindowParams
import org.json.JSONObject
import analytics2.AnalyticsEvent

class DeliveryWindowEventTracker(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analyticsParams = changeDeliveryWindowParams(preference)
        LanvoTro.sendEvent(
            72,
            "Change Delivery Options: Change delivery window",
            JSONObject(analyticsParams),
        )
        // LanvoTro has already received the event whether or not this tracker path runs.
        if (Analytics.enabled) {
            val analyticsEvent =
                AnalyticsEvent(
                    "Change Delivery Options: Change delivery window",
                    analyticsParams,
                )
            // Analytics.enabled is read on every invoke, so changing it affects only later calls.
            // A null tracker instance skips this send.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
