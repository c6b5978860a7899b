/*
 * Reports a press of the reset password send button to two analytics channels. It builds one set
 * of button-click parameters from the user's stored preference, then sends them to LanvoTro every
 * time. It sends them to the app tracker only when Analytics is enabled.
 */
package app.login.ui

import analytics2.AnalyticsEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.login2.ForgotPasswordViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker.TrackerHolder
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

suspend fun sendResetPasswordEventCoroutine(viewModel: ForgotPasswordViewModel){
    // The view model's userPreferenceView value is cast to UserDataPreference, so a value of any
    // other type throws ClassCastException before anything is sent.
    val params = AnalyticsMapper.buildButtonClickParams(
        userDataPreference = (viewModel.userPreferenceView.value as UserDataPreference),
        tealiumId = "Menu/Login/ResetPassword/Save",
        screenName = "Forgot Username/Password: Reset Password - Send Email",
        contentGroup = "ResetPassword"
    )
    // LanvoTro gets the event every time; only the second tracker below is gated.
    LanvoTro.sendEvent(
        72,
        "Forgot Username/Password: Reset Password - Send Email",
        JSONObject(params)
    )
    if (Analytics.enabled) {
        val event = AnalyticsEvent(
            name = "Forgot Username/Password: Reset Password - Send Email",
            data = params
        )
        // If getInstance returns null, the event is dropped with no error.
        TrackerHolder.getInstance()?.trackEvent(event)
    }

}
