package app.preferences.ui

import analytics2.AnalyticsEvent
import app.sysator.PreferenceViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Tracks analytics event for the Enter Security Code input field.
 *
 * Determines known vs unknown user flow based on [PreferenceViewModel.isLoading] and
 * sends the appropriate event through LanvoTro and, when [Analytics.isEnabled],
 * the shared [AnalyticsTracker].
 */
class SecurityCodeAnalytics(private val viewModel: PreferenceViewModel) {

    fun track() {
        val userPreference = viewModel.userPreferenceRef
        // A true isLoading selects the "Known User" event name and a false one selects "Unknown
        // User"; both branches send the same path and section.
        if (viewModel.isLoading.value) {
            val map = AnalyticsMapper.buildAttributes(
                userPreference.value,
                "SysaTor/AddSecurityCode",
                "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
                "SysaTor"
            )
            // LanvoTro always receives the event, whether or not Analytics.isEnabled is set.
            LanvoTro.sendEvent(
                72,
                "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
                JSONObject(map)
            )
            // The shared tracker gets the same attribute map as LanvoTro, but only when
            // analytics is enabled.
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
                    map
                )
                // If no tracker instance exists, the event is dropped without an error.
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            val map = AnalyticsMapper.buildAttributes(
                userPreference.value,
                "SysaTor/AddSecurityCode",
                "Driver Instructions: Unknown User - Driver Notes - Enter Security Code Input",
                "SysaTor"
            )
            LanvoTro.sendEvent(
                72,
                "Driver Instructions: Unknown User - Driver Notes - Enter Security Code Input",
                JSONObject(map)
            )
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Driver Instructions: Unknown User - Driver Notes - Enter Security Code Input",
                    map
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
