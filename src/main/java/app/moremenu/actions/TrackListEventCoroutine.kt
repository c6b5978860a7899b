/*
 * Sends one track-list event to LanvoTro, choosing the button path and section from the source
 * tab. While AnalyticsDispatcher.enabled is true, it also sends the event to AnalyticsTracker.
 */
package app.moremenu.actions

import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.SourceScreenName
import org.json.JSONObject

suspend fun trackListEvent(
    eventStr: String,
    userDataPreference: UserDataPreference,
    source: SourceScreenName,
) {
    // For TO_ME_TAB the button is "TrackList/ToMeTab" and the section "ToMeList". Sources other
    // than the two tabs still send the event, with an empty button and section.
    val screenName = when (source) {
        SourceScreenName.TO_ME_TAB -> "TrackList/ToMeTab"
        SourceScreenName.TRACK_TAB -> "TrackList/TrackTab"
        else -> ""
    }

    val category = when (source) {
        SourceScreenName.TO_ME_TAB -> "ToMeList"
        SourceScreenName.TRACK_TAB -> "TrackList"
        else -> ""
    }

    val analyticsParams = AnalyticsMapper.buildLinkClickParams(
        userDataPreference = userDataPreference,
        button = screenName,
        link_name = eventStr,
        button_section = category,
        configuration_id = null,
        packageDetails = null,
    )

    // There is no try/catch, so a failure here propagates to the calling coroutine and skips the
    // AnalyticsTracker step.
    LanvoTro.sendEvent(
        72,
        eventStr,
        JSONObject(analyticsParams as Map<*, *>),
    )
    if (AnalyticsDispatcher.enabled) {
        AnalyticsTracker.addCoEvent(AnalyticsEvent(eventStr, analyticsParams))
    }
}
