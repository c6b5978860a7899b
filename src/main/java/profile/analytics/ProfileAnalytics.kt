/*
 * Reports add-enrollment events and joins lists into newline-separated text. trackAddEnrollment
 * logs under the event's tag, builds button-click params for a suffixed AddEnrollment path, and
 * sends the event either to logEvent alone or to LanvoTro plus the optional tracker. joinLines is
 * a standalone string helper with no link to the tracking code.
 */
package profile.analytics

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent as TrackedEvent
import profile.analytics.AnalyticsEvent as AddEnrollmentEvent
import app.nav.Logger2
import org.json.JSONObject
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import java.io.IOException
import java.util.AbstractList
import java.util.Objects

object ProfileAnalytics {

    fun trackAddEnrollment(
        event: AddEnrollmentEvent,
        preference: UserDataPreference?
    ) {
        val logTag = event.logTag
        val eventName = event.eventName
        Logger2.forTag(logTag).log()
        // Suffix appended directly, e.g. "/Done" gives
        // "UserProfile/ProfileMenu/AddEnrollment/Done".
        val screenPath = "UserProfile/ProfileMenu/AddEnrollment${event.suffix}"
        val params = AnalyticsMapper.buildButtonClickParams(
            preference ?: UserDataPreference(),
            screenPath,
            eventName,
            "UserProfile"
        )
        // Early return means logOnly events never reach LanvoTro or the tracker.
        if (event.logOnly) {
            AnalyticsDispatcher.logEvent(eventName, params)
            return
        }
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.getInstance()?.track(TrackedEvent(eventName, params))
        }
    }

    // Joins the items with line breaks; null items are rejected.
    fun joinLines(list: AbstractList<*>): String {
        val iterator = list.iterator()
        val builder = StringBuilder()
        try {
            // An empty list skips the loop, so the builder is returned with nothing appended.
            if (iterator.hasNext()) {
                val first = iterator.next()
                // A null item throws NullPointerException right away, so the partly filled builder
                // is discarded and nothing is returned.
                Objects.requireNonNull(first)
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    // The separator goes only between items, so ["a", "b"] gives "a\nb" with no
                    // trailing newline.
                    builder.append("\n")
                    val next = iterator.next()
                    Objects.requireNonNull(next)
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            // Any IOException is rethrown as an unchecked AssertionError, so callers need no
            // checked-exception handling.
            throw AssertionError(e)
        }
        return builder.toString()
    }
}
