/*
 * Coroutine body that reports the Share menu click. It builds button-click parameters from the
 * user preference with a fixed bundle id, event name and page, sends them to LanvoTro as a JSON
 * event, and also sends them to AnalyticsTracker when Analytics is enabled. The flow matches the
 * Hide from List tracker, but its strings are kept as companion constants.
 */
package app.tracking.details

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Coroutine body that tracks the "More Options: Share" analytics event.
 */
internal class ShareOptionTracker(private val preference: UserDataPreference) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        AnalyticsMapper.buildButtonClickParams(
            this.preference,
            MORE_OPTIONS_BUNDLE_ID,
            MORE_OPTIONS_SHARE_ANALYTICS.toString(),
            TRACK_DETAILS_BUTTONCLICK_LOGIN_PAGE
        ).let { params ->
            // Track the click.
            LanvoTro.sendEvent(
                72,
                MORE_OPTIONS_SHARE_ANALYTICS.toString(),
                JSONObject(params)
            )
            // Skipped when analytics is off or no tracker instance exists; the LanvoTro event has
            // already been sent by this point.
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(MORE_OPTIONS_SHARE_ANALYTICS, params)
                )
            }
        }
    }

    /**
     * These fixed strings are the only per-event inputs, so changing them changes what both
     * trackers receive.
     */
    companion object {
        private val MORE_OPTIONS_BUNDLE_ID: String = "TrackDetails/MoreOptionMenu/Share"
        private val MORE_OPTIONS_SHARE_ANALYTICS: String = "More Options: Share"
        private val TRACK_DETAILS_BUTTONCLICK_LOGIN_PAGE: String = "TrackDetails"
    }

}
