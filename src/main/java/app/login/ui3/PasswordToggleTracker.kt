/*
 * Records the show-password toggle on the email login screen, building its payload from the view
 * model's user preference value as it is at call time.
 */
package app.login.ui3

import tracking.AnalyticsTracker.TrackerHolder
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject

class PasswordToggleTracker(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        val map = AnalyticsMapper.buildActionData(
            viewModel.userPreferenceState.value,
            "Menu/Login/ToggleShowPassword",
            "Email Login: Show Password Toggle",
            "Menu/Login"
        )
        LanvoTro.sendEvent(72, "Email Login: Show Password Toggle", JSONObject(map))
        // Unlike the LanvoTro event above, this event is skipped when analytics is disabled or no
        // tracker instance exists.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("Email Login: Show Password Toggle", map)
            TrackerHolder.getInstance()?.track(event)
        }
    }
}
