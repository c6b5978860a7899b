/*
 * Sends analytics for profile-menu taps under the category "Home/ProfileMenu", with the button
 * path formed from that category, a slash and the event name. trackProfileMenuEvent builds
 * button-click params and passes them as JSON to LanvoTro. Only while AnalyticsDispatcher.enabled
 * is true does it also queue an AnalyticsEvent with the same map on AnalyticsTracker.
 * reportProfileMenuEvent instead builds link-click params and hands them to
 * AnalyticsDispatcher.logEvent. Both catch any Exception and only print it, so a failure never
 * reaches the caller, and the two overloads below just forward to the first function.
 */
package app.moremenu.actions

import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * For eventName "Settings" the params get tealiumId "Home/ProfileMenu/Settings", screenName
 * "Settings" and contentGroup "Home/ProfileMenu".
 */
fun trackProfileMenuEvent(userDataPreference: UserDataPreference, eventName: String) {
    try {
        val categoryStr = "Home/ProfileMenu"
        var button = "$categoryStr/$eventName"

        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            tealiumId = button,
            screenName = eventName,
            contentGroup = categoryStr,
        )
        // The LanvoTro send does not depend on the enabled flag, and if it throws, the
        // AnalyticsTracker step is skipped.
        LanvoTro.sendEvent(
            72,
            eventName,
            JSONObject(analyticsParams as Map<*, *>),
        )
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.addCoEvent(AnalyticsEvent(eventName, analyticsParams))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun reportProfileMenuEvent(userDataPreference: UserDataPreference, eventStr: String) {
    try {
        val categoryStr = "Home/ProfileMenu"
        val button = "$categoryStr/$eventStr"
        AnalyticsDispatcher.logEvent(
            eventStr,
            AnalyticsMapper.buildLinkClickParams(
                userDataPreference,
                button = button,
                link_name = eventStr,
                button_section = categoryStr,
                configuration_id = null,
                packageDetails = null,
            ),
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The same event, called on the user's preference. */
@JvmName("trackProfileMenuEventFor")
fun UserDataPreference.trackProfileMenuEvent(eventName: String) = trackProfileMenuEvent(this, eventName)

/**
 * The same event under the parameter names that the notification settings' trackers pass. A
 * missing preference sends nothing, as the call above would fail on it and swallow the error.
 */
@JvmName("trackProfileMenuEventByKey")
fun trackProfileMenuEvent(userDataPreference: UserDataPreference?, omnitureKey: String) {
    userDataPreference?.let { trackProfileMenuEvent(it, omnitureKey) }
}
