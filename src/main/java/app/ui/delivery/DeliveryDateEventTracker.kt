/*
 * Sends a change-delivery-date analytics event whose name and params both depend on the suffix
 * given at construction. The LanvoTro event is always sent. The AnalyticsTracker event follows
 * only when Analytics.enabled is true and an instance exists.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.changeDeliveryDateParams
import org.json.JSONObject
import analytics2.AnalyticsEvent

class DeliveryDateEventTracker(
    val preference: UserDataPreference,
    val suffix: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For a suffix of "Tomorrow", the name becomes "Change Delivery Options: Change delivery
        // date - Tomorrow".
        val eventName = "Change Delivery Options: Change delivery date - " + this@DeliveryDateEventTracker.suffix
        val analyticsParams = changeDeliveryDateParams(preference, this@DeliveryDateEventTracker.suffix)
        LanvoTro.sendEvent(72, eventName, JSONObject(analyticsParams))
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(eventName, analyticsParams)
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
