package app.editpassword.ui

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker
import app.nav.Logger2

/**
 * Screen-view analytics for the breached password pop-up; does nothing when the error is not a
 * breach.
 */
class BreachedPasswordViewTracker(private val isBreached: Boolean, private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (isBreached) {
            Logger2.action("View of the breached password pop-up").report()
            val eventAttributes = AnalyticsMapper.buildScreenViewParams(
                viewModel.userDataPreference.value,
                "Home/ProfileMenu/EditPassword/BreachedPassword",
                "View of the breached password pop-up",
                "BreachedPassword",
                null,
                null,
            )
            // The same attribute map is sent to LanvoTro and, when enabled, to the analytics
            // tracker, so both see identical parameters.
            LanvoTro.sendEvent(72, "View of the breached password pop-up", JSONObject(eventAttributes))
            // LanvoTro is sent regardless; only the second tracker is gated by this flag.
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent("View of the breached password pop-up", eventAttributes)
                // The tracker instance may be absent, in which case the event is skipped.
                AnalyticsTracker.getInstance()?.logEvent(event)
            }
        }
    }
}
