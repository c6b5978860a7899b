/*
 * Logs a back-arrow analytics event for the communication preferences web view when the Compose
 * effect that owns this result leaves composition.
 */
package app.navigation.screens

import androidx.compose.runtime.DisposableEffectResult
import app.account.flows.LorleLioViewModel
import app.support.Analytics
import app.support.AnalyticsMapper

class BackArrowTracker(
    private val viewmodel: LorleLioViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // Uses the user preference value current at dispose time, not the one at creation.
        Analytics.logEvent(
            name = "Communication Pref. - Back arrow",
            params =
                AnalyticsMapper.buildButtonClickParams(
                    viewmodel.userDataPreferenceStateFlow.value,
                    "Profile/CommunicationPreferences/WebView",
                    "Communication Pref. - Back arrow",
                    "Profile/CommunicationPreferences"
                )
        )
    }
}
