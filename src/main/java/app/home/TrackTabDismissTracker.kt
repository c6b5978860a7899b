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
 * Sends the "don't suggest again" dismiss event for the Track tab promo to both LanvoTro and
 * the analytics tracker, using the same params.
 */
class TrackTabDismissTracker(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        val eventName = "Track Tab: Suggested for you - Dismiss on promo - Don’t Suggest This Again"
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

        // LanvoTro always receives the event; the tracker only does when Analytics.enabled is
        // set.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }
    }
}
