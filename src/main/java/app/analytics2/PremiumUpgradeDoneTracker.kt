/*
 * Reports a tap on the premium upgrade confirmation screen's Done button by building one parameter
 * set from the user's preferences and sending it to LanvoTro and, when enabled, to
 * AnalyticsTracker under the same event name.
 */
package app.analytics2

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper as StringAppender
import tracking.AnalyticsTracker
import org.json.JSONObject

class PremiumUpgradeDoneTracker(val userDataPreference: UserDataPreference) {

    fun track() {
        val params = StringAppender.buildButtonClickParams(userDataPreference,"UserProfile/PremiumUpgrade/Confirmation/Done","Premium Upgrade - Confirmation Screen - Done","UserProfile")
        LanvoTro.sendEvent(72, "Premium Upgrade - Confirmation Screen - Done", JSONObject(params))

        // Only this second send depends on the flag; the LanvoTro event above goes out every time.
        if (AnalyticsDispatcher.enabled) {
            // If getInstance() returns null, the safe call skips this event without raising an
            // error.
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(
                    name = "Premium Upgrade - Confirmation Screen - Done",
                    data = params,
                )
            )
        }
    }

}
