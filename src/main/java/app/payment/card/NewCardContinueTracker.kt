/*
 * Suspend callback that builds the button-click parameters once from the user preference and
 * screen path, then sends that same data to two analytics sinks.
 */
package app.payment.card

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent as TrackedEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Tracks the "Payment: SPM - New Card - Continue " click with Quantum Metric and,
 * when analytics are enabled, with [AnalyticsTracker].
 */
class NewCardContinueTracker(
    val userPreference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The event name, trailing space included, is repeated literally three times; changing one
        // copy does not change the others.
        AnalyticsMapper.buildButtonClickParams(
            userPreference,
            "Payment/SelectPaymentMethod/NewCard/Confirm",
            "Payment: SPM - New Card - Continue ",
            "Payment"
        ).let { analyticsData ->
            LanvoTro.sendEvent(72, "Payment: SPM - New Card - Continue ", JSONObject(analyticsData))
            // The second event is skipped when Analytics.enabled is false or getInstance() returns
            // null.
            if (Analytics.enabled) AnalyticsTracker.getInstance()?.track(TrackedEvent("Payment: SPM - New Card - Continue ", analyticsData))
        }
    }
}
