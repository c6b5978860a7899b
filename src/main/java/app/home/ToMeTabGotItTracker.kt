/*
 * Reports the To Me tab promo's Got it dismissal. One param map is built from the view model's
 * current user data and sent both to LanvoTro, wrapped as JSON, and to the analytics tracker.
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

class ToMeTabGotItTracker(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        val eventName = "To Me Tab: Suggested for you - Dismiss on promo - Got it"
        // The cast throws if userDataCopy holds null or a value that is not a UserDataPreference,
        // so nothing is sent in that case.
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataCopy.value as UserDataPreference,
            "ToMeList/ToMeTab",
            eventName,
            "TrackDetails"
        )

        LanvoTro.sendEvent(
            72,
            eventName,
            JSONObject(params)
        )

        // LanvoTro is sent unconditionally; the tracker call is gated and skipped if
        // getInstance returns null.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }
    }
}
