/*
 * Closes the PIN verification flow by launching the view model's close-event coroutine, then
 * reports a button click built from the user data: LanvoTro always receives it, while the
 * analytics tracker gets it only when Analytics is enabled.
 */
package Hi

import androidx.lifecycle.viewModelScope

import app.login.pinverification.EmitCloseEventCoroutine
import app.login.pinverification.PinViewModel

import com.lanvotro.instrument.LanvoTro

import kotlinx.coroutines.launch

import tracking.AnalyticsTracker

import analytics2.AnalyticsEvent

import app.support.Analytics
import app.support.AnalyticsMapper

import org.json.JSONObject

/**
 * Track the 'Forgot Username/Password: Enter Email Verification Code' event.
 */
fun SendVerifyCodeAnalytics(viewModel: PinViewModel) {
    // launch returns without waiting for the coroutine to complete, so the event reporting below
    // proceeds regardless.
    viewModel.viewModelScope.launch(block = EmitCloseEventCoroutine(viewModel, null))

    // The same params map feeds both the LanvoTro JSON payload and the AnalyticsEvent.
    val params = AnalyticsMapper.buildButtonClickParams(
        viewModel.userData.value,
        "Home/ProfileMenu/Preferences/PinVerification/VerifyCode",
        "Forgot Username/Password: Enter Email Verification Code",
        "Home/ProfileMenu/Preferences"
    )
    // LanvoTro always receives the event, whether or not Analytics.enabled is set.
    LanvoTro.sendEvent(72, "Forgot Username/Password: Enter Email Verification Code", JSONObject(params))
    if (Analytics.enabled) {
        val event = AnalyticsEvent("Forgot Username/Password: Enter Email Verification Code", params)
        val tracker = AnalyticsTracker.getInstance()
        // When no tracker instance exists, the event is skipped.
        if (tracker != null) {
            tracker.track(event)
        }
    }
}
