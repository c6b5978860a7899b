package app.login.ui3

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.PinRecoveryViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class ForgotPasswordAnalyticsLambda(
    private val viewModel: PinRecoveryViewModel
) {
    suspend operator fun invoke() {
        // The same params feed both LanvoTro and the tracker, so both receive identical
        // screen and section data.
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreference.value,
            "Menu/Login/ForgotUsernameOrPassword/EnterEmailVerificationCode",
            "Forgot Username/Password: Enter Email Verification Code",
            "Login"
        )
        // LanvoTro is sent the event whether or not Analytics.enabled is set.
        LanvoTro.sendEvent(
            72,
            "Forgot Username/Password: Enter Email Verification Code",
            JSONObject(params)
        )
        // The tracker event is gated by Analytics.enabled, and a null tracker from with() skips
        // tracking silently.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Forgot Username/Password: Enter Email Verification Code",
                params
            )
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
