/*
 * Records an analytics click for the header virtual-assistant entry point, and the path it takes
 * depends on which tab the source label names.
 */
package app.home

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.moremenu.actions.trackLaunchPadClick
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import app.nav.tabs.NavTab

class SendVaStartChatEvent(
    private val source: String,
    private val preference: UserDataPreference,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Only an exact match with the home tab's label takes the launch-pad route; every other
        // source, including an empty string, goes to the else branch.
        if (source == NavTab.HomeTab.label) {
            trackLaunchPadClick(preference, "Launch Pad View - Header - VA")
        } else {
            // The parameter map is built once from the current user data and reused for both sends
            // below.
            val map = AnalyticsMapper.buildButtonClickParams(
                viewModel.userDataCopy.value,
                "VirtualAssistant/StartChat",
                "WatsonX VA - Header Entry Point",
                "VirtualAssistant"
            )
            LanvoTro.sendEvent(
                72,
                "WatsonX VA - Header Entry Point",
                JSONObject(map)
            )
            // The second send runs only when Analytics.enabled is set. If AnalyticsTracker.get()
            // returns null, the ?. call skips tracking without error.
            if (Analytics.enabled) {
                val analyticsEvent = AnalyticsEvent("WatsonX VA - Header Entry Point", map)
                AnalyticsTracker.get()?.track(analyticsEvent)
            }
        }
    }
}
