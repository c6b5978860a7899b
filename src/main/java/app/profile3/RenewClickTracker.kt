/*
 * Reports a tap on the profile menu's renew call-to-action. When invoked from a coroutine scope,
 * it builds one parameter set from the user preference. It always sends that set to the
 * instrumentation SDK, then passes the same set to the analytics tracker only when analytics is
 * enabled.
 */
package app.profile3

import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class RenewClickTracker(private val preference: UserDataPreference) {

    suspend operator fun CoroutineScope.invoke() {

        val properties = AnalyticsMapper.buildScreenViewParams(
            preference = preference,
            pageName = "MCPremium/Profile/RenewClick",
            actionName = "MC Premium - Profile Menu - Renew CTA - Select ",
            section = "MCPremium",
            null,
            null,
        )

        // The parameter map is wrapped in a JSONObject for this SDK, with the event number passed
        // as written.
        LanvoTro.sendEvent(72, "MC Premium - Profile Menu - Renew CTA - Select ", JSONObject(properties as Map<*, *>))
        if (AnalyticsConfig.enabled) {
            // The safe call skips tracking when no tracker instance exists.
            AnalyticsTracker.instance()?.track(
                AnalyticsEvent.CtaClicked(
                name = "MC Premium - Profile Menu - Renew CTA - Select ",
                params = properties
            )
            )
        }

    }

}
