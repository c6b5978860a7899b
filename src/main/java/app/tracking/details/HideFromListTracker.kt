/*
 * Coroutine body that reports the Hide from List menu click. It builds button-click parameters
 * from the user preference, sends them to LanvoTro as a JSON event, and also sends them to
 * AnalyticsTracker when Analytics is enabled.
 */
package app.tracking.details

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import org.json.JSONObject

internal class HideFromListTracker(private val preference: UserDataPreference) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val userDataPreference = this.preference
        var eventName = "More Options: Hide from List"
        var buildButtonClickParams = AnalyticsMapper.buildButtonClickParams(userDataPreference, "TrackDetails/MoreOptionMenu/HideFromList", eventName, "TrackDetails")
        LanvoTro.sendEvent(72, eventName, JSONObject(buildButtonClickParams))
        var analyticsEnabled = Analytics.enabled
        // The second report is skipped when analytics is off or there is no tracker instance; the
        // LanvoTro event is sent either way.
        if (analyticsEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, buildButtonClickParams))
        }
    }

}
