/*
 * When showBreached is set, records a view of the breached-password pop-up. One map of screen-view
 * params goes to the sendEvent call and, if Analytics is enabled, to the tracker. Separately, it
 * can raise the user-id input flag.
 */
package app.login.ui

import analytics2.AnalyticsEvent
import app.login2.LoginViewModel
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

internal fun breachedPasswordLambda(showBreached: Boolean, viewModel: LoginViewModel, setUserIdInput: Boolean) {
    if (showBreached) {
        Logger2.screen("View of the breached password pop-up")
            .log()
        val trackingParams = AnalyticsMapper.buildScreenViewParams(
            viewModel.userData,
            "Menu/Login/ResetUpdatePassword/BreachedPassword",
            "View of the breached password pop-up",
            "BreachedPassword",
            null,
            null
        )
        LanvoTro.sendEvent(72, "View of the breached password pop-up",
            JSONObject(trackingParams)
        )
        // getInstance may return null, and then nothing is tracked.
        if (Analytics.isEnabled) AnalyticsTracker.getInstance()?.track(AnalyticsEvent("View of the breached password pop-up", trackingParams))
    }
    // This runs whether or not showBreached is true.
    if (setUserIdInput) viewModel.mutableUserIdInput.value = true
}
