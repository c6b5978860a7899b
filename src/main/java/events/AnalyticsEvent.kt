package events

import profile.analytics.logTagOf
import profile.analytics.wordsOf

/**
 * The guest label confirmation events, as EventTracker.track sends them. The log tag and the event
 * name come from the constant's name, as in profile.analytics; a [logOnly] event (a view) goes to
 * the event log only.
 */
enum class AnalyticsEvent(val logOnly: Boolean = false) {
    E10_2_25_30_FWS_GUEST_CONFIRMATION_VIEW(true),
    E10_2_25_31_FWS_GUEST_CONFIRMATION_SIGNIN_SIGNUP,
    E10_2_25_32_FWS_GUEST_CONFIRMATION_TRACKING_COPY,
    E10_2_25_33_FWS_GUEST_CONFIRMATION_DROPOFF_LOCATION,
    E10_2_25_34_FWS_GUEST_CONFIRMATION_DONE;

    val logTag: String = logTagOf(name)

    val eventName: String = wordsOf(name)
}
