/*
 * Reports a delivery-to-another-address choice as an analytics event when run as a suspending
 * block. The params map built from the user preference goes to LanvoTro on every call. When
 * Analytics.enabled is true at call time, the same map also goes to the shared AnalyticsTracker
 * under the same event name.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.deliverToAnotherAddressParams
import org.json.JSONObject
import analytics2.AnalyticsEvent

class AnotherAddressEventTracker(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val analyticsParams =
            deliverToAnotherAddressParams(preference)
        LanvoTro.sendEvent(
            72,
            "Change Delivery Options: Delivery to another address",
            JSONObject(analyticsParams),
        )
        // LanvoTro has already received this event regardless of the flag.
        if (Analytics.enabled) {
            val analyticsEvent =
                AnalyticsEvent(
                    "Change Delivery Options: Delivery to another address",
                    analyticsParams,
                )
            // If getInstance() returns null, the ?. operator skips tracking without raising an
            // error.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
