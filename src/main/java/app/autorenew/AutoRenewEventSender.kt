package app.autorenew

import analytics2.AnalyticsEvent
import app.membership.autorenewal.AutoRenewalViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class AutoRenewEventSender(
    private val screenName: String,
    private val viewModel: AutoRenewalViewModel
) {
    suspend operator fun invoke() {
        // The cast throws if the preference value is still null or another type, so this must only
        // run after user data has loaded.
        val userData = viewModel.userDataState.value as UserDataPreference
        val eventValue = "MCPremiumRenew/AutoRenew"
        val params = AnalyticsMapper.buildButtonClickParams(userData, eventValue, screenName, "MCPremiumRenew")
        // The same params map feeds both LanvoTro and the tracker below, keeping their fields
        // identical.
        LanvoTro.sendEvent(72, screenName, JSONObject(params))
        // LanvoTro always receives the event; the tracker only does when Analytics is
        // enabled, and a missing tracker instance is skipped.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(screenName, params)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
