/*
 * Sends the same back-arrow exit event as BackArrowExitTracker, but it uses values captured at
 * construction rather than a live checkout state. One parameter map built from preference feeds
 * both sinks, and then exitAction, preference and countryCode go to
 * ChangeDeliveryScreens.TrackCheckoutExit.
 */
package app.payment.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class ExitTrackingJob(
    val exitAction: Int,
    val preference: UserDataPreference,
    val countryCode : String,
) {
   suspend fun kotlinx.coroutines.CoroutineScope.track() {

        val actionValues =
            AnalyticsMapper.buildButtonClickParams(preference, "Payment/Checkout/Back", "Payment: Checkout - Exit - Back Arrow", "Payment")

        // LanvoTro is not gated by Analytics.enabled; only the registry event below is.
        LanvoTro.sendEvent(72, "Payment: Checkout - Exit - Back Arrow", JSONObject(actionValues))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Payment: Checkout - Exit - Back Arrow", actionValues)
            AnalyticsTracker.trackerRegistry.current()?.track(event)
        }
       ChangeDeliveryScreens.TrackCheckoutExit(
           exitAction,
           preference,
           countryCode)

    }

}
