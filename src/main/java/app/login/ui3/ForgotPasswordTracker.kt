/*
 * Records a tap on the forgot username/password entry. It builds one parameter map from the user
 * data preference and sends it to LanvoTro with the number 72 on every call, and to the analytics
 * tracker only when Analytics.enabled is set.
 */
package app.login.ui3

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent

class ForgotPasswordTracker(
    private val preference: UserDataPreference
) {
    suspend operator fun invoke() {
        // Both sinks receive this same map, so their tealium id, screen name and content group
        // match.
        val buttonParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = preference,
            tealiumId = "Menu/Login/ForgotUsernameOrPassword",
            screenName = "Forgot Username/Password: Send Username Reminder or Reset Password",
            contentGroup = "Menu/Login"
        )

        LanvoTro.sendEvent(
            72,
            "Forgot Username/Password: Send Username Reminder or Reset Password",
            JSONObject(buttonParams)
        )

        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Forgot Username/Password: Send Username Reminder or Reset Password",
                data = buttonParams
            )

            // When no tracker instance exists, the ?. call skips tracking without an error.
            tracking.AnalyticsTracker.TrackerHolder.instance()?.track(event)
        }
    }
}
