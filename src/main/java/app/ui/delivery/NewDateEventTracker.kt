/*
 * Reports a new-date button click in the change-delivery options flow, in the same way as the
 * new-address tracker but with different fixed strings. AnalyticsMapper builds the params map from
 * the user preference. The event goes to LanvoTro on each call and to AnalyticsTracker only when
 * Analytics.enabled is true.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import org.json.JSONObject
import analytics2.AnalyticsEvent

class NewDateEventTracker(
    private val preference: UserDataPreference,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The label argument matches the event name sent below, so both sinks and the params carry
        // the same text.
        val analyticsParams =
            AnalyticsMapper.buildButtonClickParams(
                preference,
                "ChangeDelivery/Options/SII/NewDate",
                "Change Delivery Options - DCO SII - New Date",
                "ChangeDelivery",
            )
        LanvoTro.sendEvent(
            72,
            "Change Delivery Options - DCO SII - New Date",
            JSONObject(analyticsParams),
        )
        // The tracker event reuses the same name and params map as the LanvoTro event.
        if (Analytics.enabled) {
            val analyticsEvent =
                AnalyticsEvent(
                    "Change Delivery Options - DCO SII - New Date",
                    analyticsParams,
                )
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
