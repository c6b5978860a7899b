/*
 * Reports a dismissal of the suggested promo on the To Me tab as an analytics event built from the
 * view model's current user data. One parameter map is sent to the instrumentation sender every
 * time, and the same map is reused for a tracker event only when tracking is enabled.
 */
package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DismissPromoTrackingAction(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userDataPreference = viewModel.userDataCopy.value
        val hashMap = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            "ToMeList/ToMeTab",
            "To Me Tab: Suggested for you - Dismiss on promo - Don\u2019t Suggest This Again",
            "TrackDetails",
        )
        LanvoTro.sendEvent(
            72,
            "To Me Tab: Suggested for you - Dismiss on promo - Don\u2019t Suggest This Again",
            JSONObject(hashMap),
        )
        if (AnalyticsConfig.isTrackingEnabled) {
            val event = AnalyticsEvent(
                "To Me Tab: Suggested for you - Dismiss on promo - Don\u2019t Suggest This Again",
                hashMap,
            )
            // The safe call skips tracking when no tracker instance exists.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
