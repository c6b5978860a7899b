package app.compose.lambdas

import app.assistant.AssistantViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

class EntryPointAnalyticsCoroutine(scene: AssistantViewModel?) {

    private val state: AssistantViewModel? = scene

    suspend fun run() {
        val analyticsPageNameOverride = "UAS:  Advanced Search Entry Point:  - ${AppConfig.entryPoint}"
        // Falls back to an all-defaults preference when no user data is available
        val userData = state?.userDataView?.value ?: UserDataPreference()

        val params = AnalyticsMapper.buildScreenViewParams(
            userData,
            "Home/Search/ResultsQueryCommitted",
            "UAS:  Advanced Search Entry Point  - ${AppConfig.entryPoint}",
            "Universal Advance Search",
            null,
            null,
        )

        // The same params map feeds both the LanvoTro event and the tracker event, so both
        // carry identical fields.
        LanvoTro.sendEvent(72, analyticsPageNameOverride, JSONObject(params))
        // LanvoTro is sent regardless of this flag; only the tracker event is gated by it.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(analyticsPageNameOverride, params)
            // No event is tracked when no tracker instance exists.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
