/*
 * Reports the edit-password success screen view. It builds one parameter map from the view model's
 * user preference and sends it as a JSON event through the instrumentation library. Only when the
 * tracking config is enabled does it also send the map as an AnalyticsEvent.
 */
package app.login.ui

import analytics2.AnalyticsEvent
import app.login2.LoginViewModel
import app.support.AnalyticsMapper
import app.support.Analytics as TrackingConfig
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

internal suspend fun ProfileMenuTracker(viewModel: LoginViewModel) {
    val preference = viewModel.userPreference
    val map = AnalyticsMapper.buildScreenViewParams(preference, "Home/ProfileMenu/Profile Menu (known): Personal Information - Edit Password - Success message\"", "Profile Menu (known): Personal Information - Edit Password - Success message", "Home/ProfileMenu", null, null)
    JSONObject(map).let { jsonObject ->
        LanvoTro.sendEvent(72, "Profile Menu (known): Personal Information - Edit Password - Success message", jsonObject)
    }
    if (TrackingConfig.isEnabled) {
        val event = AnalyticsEvent("Profile Menu (known): Personal Information - Edit Password - Success message", map)
        // getInstance may return null, and then this second event is silently skipped.
        AnalyticsTracker.getInstance()?.track(event)
    }
}
