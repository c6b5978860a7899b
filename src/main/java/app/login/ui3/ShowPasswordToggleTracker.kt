/*
 * Records a tap on the show-password toggle. It builds a parameter map from the view model's
 * current user data preference and sends it to LanvoTro with the number 72, and to the analytics
 * tracker when Analytics.enabled is set.
 */
package app.login.ui3

import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import app.userlogin.flow.LoginViewModel

class ShowPasswordToggleTracker(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        // The preference is read from the state value when invoked, not stored in the constructor.
        val buttonParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = viewModel.userDataPreferenceState.value,
            tealiumId = "Menu/Login/ToggleShowPassword",
            screenName = "Email Login: Show Password Toggle",
            contentGroup = "Menu/Login"
        )

        LanvoTro.sendEvent(
            72,
            "Email Login: Show Password Toggle",
            JSONObject(buttonParams)
        )

        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Email Login: Show Password Toggle",
                data = buttonParams
            )

            // With no tracker instance, the ?. call skips tracking.
            tracking.AnalyticsTracker.TrackerHolder.instance()?.track(event)
        }
    }
}
