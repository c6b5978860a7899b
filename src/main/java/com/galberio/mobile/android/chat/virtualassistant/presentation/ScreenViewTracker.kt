/*
 * Reports the virtual-assistant chat screen view to analytics for whichever view model hosts the
 * chat. Each case builds the same event name and button-click parameters; only the property that
 * supplies user data differs by view model type. The parameters go to LanvoTro and, when
 * Analytics.enabled is set, to AnalyticsTracker as well.
 */
package com.galberio.mobile.android.chat.virtualassistant.presentation

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.assistant.AssistantViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * source may be null or of any type; anything other than the three matched view models sends
 * nothing.
 */
class ScreenViewTracker(private val source: Any?) {
    fun track() {
        when (source) {
            is AssistantViewModel -> {
                // The same params map feeds both trackers, wrapped in a JSONObject for LanvoTro.
                val params = AnalyticsMapper.buildButtonClickParams(source.userDataView.value, "VirtualAssistant/StartChat",
                    "WatsonX VA - Webview Main Screen",
                    "VirtualAssistant")
                // LanvoTro always receives the event, while the second tracker only does so
                // when Analytics.enabled is set; a null tracker instance is skipped.
                LanvoTro.sendEvent(72, "WatsonX VA - Webview Main Screen", JSONObject(params))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.trackEvent(AnalyticsEvent("WatsonX VA - Webview Main Screen", params))
                }
            }
            is HomeViewModel -> {
                // Same two sends as the assistant branch, with user data read from userDataCopy.
                val params = AnalyticsMapper.buildButtonClickParams(source.userDataCopy.value, "VirtualAssistant/StartChat",
                    "WatsonX VA - Webview Main Screen",
                    "VirtualAssistant")
                LanvoTro.sendEvent(72, "WatsonX VA - Webview Main Screen", JSONObject(params))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.trackEvent(AnalyticsEvent("WatsonX VA - Webview Main Screen", params))
                }
            }
            is TrackingDetailsViewModel -> {
                // Same event again, with user data taken from userDataPreference.
                val params = AnalyticsMapper.buildButtonClickParams(source.userDataPreference.value, "VirtualAssistant/StartChat",
                    "WatsonX VA - Webview Main Screen",
                    "VirtualAssistant")
                LanvoTro.sendEvent(72, "WatsonX VA - Webview Main Screen", JSONObject(params))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.trackEvent(AnalyticsEvent("WatsonX VA - Webview Main Screen", params))
                }
            }
        }
    }
}
