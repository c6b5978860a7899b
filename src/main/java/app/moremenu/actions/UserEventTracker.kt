/*
 * Sends analytics for events that depend on sign-in state, and for launch-pad taps. The two
 * logged-state functions use the sign-in event name when the preference's loginStatus is LoggedOut
 * and the fetch name for any other status. The track variant sends button-click params to LanvoTro
 * and, when enabled, to AnalyticsTracker. The report variant logs link-click params through
 * AnalyticsDispatcher.logEvent. The launch-pad pair makes the same split under "Home/LaunchPad",
 * adds a Logger2 event after the analytics, and swallows any Exception by printing it.
 */
package app.moremenu.actions

import app.nav.Logger2
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/** The same, called on the user's preference data. */
@JvmName("trackLoggedStateEventOf")
fun UserDataPreference.trackLoggedStateEvent(eventStrForSignIn: String, eventStrForFetch: String, eventCat: String, button_sec: String) =
    trackLoggedStateEvent(this, eventStrForSignIn, eventStrForFetch, eventCat, button_sec)

/**
 * eventCat and button_sec go into the params as given, with no category prefix built. Neither
 * branch is wrapped in try/catch, so mapper or send failures reach the caller.
 */
fun trackLoggedStateEvent(userDataPreference : UserDataPreference, eventStrForSignIn : String, eventStrForFetch : String, eventCat : String, button_sec : String) {
    if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            tealiumId = eventCat,
            screenName = eventStrForSignIn,
            contentGroup = button_sec
        )
        // LanvoTro receives the event whatever the enabled flag is, and only the AnalyticsTracker
        // copy is gated.
        LanvoTro.sendEvent(72, eventStrForSignIn, JSONObject(analyticsParams as Map<*, *>));
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.addCoEvent(AnalyticsEvent(eventStrForSignIn, analyticsParams))
        }
    } else {
        val analyticsParamsFetchEvent = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            tealiumId = eventCat,
            screenName = eventStrForFetch,
            contentGroup = button_sec
        )
        LanvoTro.sendEvent(72, eventStrForFetch, JSONObject(analyticsParamsFetchEvent as Map<*, *>));
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.addCoEvent(AnalyticsEvent(eventStrForFetch, analyticsParamsFetchEvent))
        }
    }
}

/**
 * Picks the event name the same way as trackLoggedStateEvent, so for the same inputs both channels
 * report the same name.
 */
fun reportLoggedStateEvent(userDataPreference : UserDataPreference, eventStrForSignIn : String, eventStrForFetch : String, eventCat : String, buttonSec : String){
    if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
        AnalyticsDispatcher.logEvent(
            eventStrForSignIn,
            AnalyticsMapper.buildLinkClickParams(
                userDataPreference,
                button = eventCat,
                link_name = eventStrForSignIn,
                button_section = buttonSec,
                configuration_id = null,
                packageDetails = null
            )
        )
    } else {
        AnalyticsDispatcher.logEvent(
            eventStrForFetch,
            AnalyticsMapper.buildLinkClickParams(
                userDataPreference,
                button = eventCat,
                link_name = eventStrForFetch,
                button_section = buttonSec,
                configuration_id = null,
                packageDetails = null
            )
        )
    }
}

/**
 * The preference may be null here and is handed to the mapper as is, whereas reportLaunchPadClick
 * requires one. For eventStr "Scan" the button is "Home/LaunchPad/Scan".
 */
fun trackLaunchPadClick(userDataPreference: UserDataPreference?, eventStr: String) {
    try {
        val categoryStr = "Home/LaunchPad"
        var button = "$categoryStr/$eventStr"

        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                tealiumId = button,
                screenName = eventStr,
                contentGroup = categoryStr
        )
        LanvoTro.sendEvent(
                72,
                eventStr,
                JSONObject(analyticsParams as Map<*, *>)
        );
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.addCoEvent(AnalyticsEvent(eventStr, analyticsParams))
        }
        // Runs only after both analytics steps succeed, since any earlier exception jumps to the
        // catch.
        Logger2.forEvent(eventStr).send()
    } catch (e: Exception) {
        e.printStackTrace();
    }
}

fun reportLaunchPadClick(userDataPreference: UserDataPreference, eventStr: String) {
    try {
        val categoryStr = "Home/LaunchPad"
        var button = "$categoryStr/$eventStr"
        AnalyticsDispatcher.logEvent(
            eventStr,
            AnalyticsMapper.buildLinkClickParams(
                userDataPreference,
                button = button,
                link_name = eventStr,
                button_section = categoryStr,
                configuration_id = null,
                packageDetails = null
            )
        )
        // Likewise skipped if logEvent throws.
        Logger2.forEvent(eventStr).send()
    } catch (e: Exception) {
        e.printStackTrace();
    }
}
