/*
 * Each invoke builds one button-click param map from the view model's current user data and reuses
 * it for both outputs, tagging the source as TrackList/TrackTab.
 */
package app.home

import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends the "Got it" dismiss event for the Track tab promo to LanvoTro and, when enabled, the
 * analytics tracker.
 */
class TrackTabGotItTracker(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        val eventName = "Track Tab: Suggested for you - Dismiss on promo - Got it"
        // The cast throws when userDataCopy holds null or another type, before either event is
        // sent.
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataCopy.value as UserDataPreference,
            "TrackList/TrackTab",
            eventName,
            "TrackDetails"
        )

        LanvoTro.sendEvent(
            72,
            eventName,
            JSONObject(params)
        )

        if (Analytics.enabled) {
            // A null instance from getInstance skips tracking without error.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }
    }
}
