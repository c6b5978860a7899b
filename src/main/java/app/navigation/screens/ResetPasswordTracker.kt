/*
 * ResetPasswordTracker is a suspend block that records the reset-password CTA. It builds event
 * parameters from the view model's user preference and always sends them to LanvoTro. When
 * Analytics tracking is on, it also sends them to AnalyticsTracker.
 */
package app.navigation.screens

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.login2.ForgotPasswordViewModel
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

internal class ResetPasswordTracker(
    private val loginModel: ForgotPasswordViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The nullable cast lets a missing preference pass through as null instead of throwing.
        val params = AnalyticsMapper.buildEventData(
            loginModel.userPreferenceView.value as UserDataPreference?,
            "Menu/Login/ResetPasswordCTA",
            "Forgot Username/Password: Reset Password CTA",
            "Menu/Login",
        )
        LanvoTro.sendEvent(
            72,
            "Forgot Username/Password: Reset Password CTA",
            JSONObject(params as Map<*, *>),
        )
        if (Analytics.isTrackingEnabled) {
            // If getInstance returns null, the safe call skips tracking silently.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Forgot Username/Password: Reset Password CTA", params))
        }
    }
}
