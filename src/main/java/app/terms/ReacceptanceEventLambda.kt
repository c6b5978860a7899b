/*
 * Records the Continue tap on the re-acceptance agreement screen. It builds button-click
 * parameters from the user's stored data and always sends them to LanvoTro. It also tracks them
 * when Analytics is enabled.
 */
package app.terms

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class ReacceptanceEventLambda(private val loginViewModel: LoginViewModel) {
    fun run() {
        // Both sinks get this one map, so they report the same page path and label.
        val eventParams = AnalyticsMapper.buildButtonClickParams(
            loginViewModel.userDataPreference.value,
            "Menu/Login/ReacceptanceUTA",
            "Reacceptance UTA - Acme Technology Agreement Screen - Continue CTA",
            "Menu/Login"
        )
        // This send does not depend on the enabled flag checked below.
        LanvoTro.sendEvent(72,"Reacceptance UTA - Acme Technology Agreement Screen - Continue CTA", JSONObject(eventParams))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Reacceptance UTA - Acme Technology Agreement Screen - Continue CTA", eventParams)
            // If getInstance returns null, the safe call skips tracking.
            AnalyticsTracker.getInstance()?.track(event)
        }

    }
}
