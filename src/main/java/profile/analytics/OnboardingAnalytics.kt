/*
 * Turns onboarding and enrollment steps into analytics events, with a null preference replaced by
 * a default UserDataPreference. trackOnboardingStep maps each OnboardingStep to a fixed event name
 * under the "ProfileMenu/OnBoarding" path, then sends it down one of two routes. Screen-view steps
 * go to Logger2 and AnalyticsDispatcher.logEvent. Tap steps build one params map that goes to
 * LanvoTro and, when AnalyticsDispatcher.enabled is set, to the AnalyticsTracker instance.
 * trackMcEnrollment uses the same two routes for enrollment events, choosing by the event's
 * logOnly flag. The object keeps no state of its own, so calls need no order.
 */
package profile.analytics

import app.checkout3.RequestHeaders
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent as TrackedEvent
import profile.analytics.AnalyticsEvent2 as McEnrollmentEvent
import app.nav.Logger2
import onboarding.OnboardingStep
import org.json.JSONObject
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

/**
 * Holds no fields; every call builds its name and params afresh and hands them straight to the
 * outside dispatchers.
 */
object OnboardingAnalytics {

    /**
     * The step picks both the event name and the route. For example, PROGRESS_BAR_40_PERCENT goes
     * only through logEvent with screen-view params, while ADD_CARD goes to LanvoTro and possibly
     * to the tracker, but never to logEvent.
     */
    fun trackOnboardingStep(
        step: OnboardingStep,
        preference: UserDataPreference?
    ) {
        // Substituting a fresh default keeps the param builders from ever receiving null, at the
        // cost of sending whatever defaults UserDataPreference's no-arg constructor holds.
        val pref = preference ?: UserDataPreference()
        when (step) {
            // Screen-view route: nothing goes to LanvoTro or the tracker here. The two trailing
            // nulls are passed unchanged to buildScreenViewParams.
            OnboardingStep.PROGRESS_BAR_0_PERCENT -> {
                val event = "Profile Menu: Onboarding - Progress Bar"
                // The Logger2 entry is written before dispatch and uses the event name as its tag.
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            OnboardingStep.PROGRESS_BAR_0_PERCENT_CARET -> {
                val event = "Profile Menu: Onboarding - Caret Icon"
                // This one map feeds both sinks. LanvoTro gets a JSONObject built from it, and the
                // tracker gets the map itself inside a TrackedEvent, so both see the same keys.
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                // The number 72 is passed unchanged in every tap branch here and in
                // trackMcEnrollment.
                LanvoTro.sendEvent(72, event, JSONObject(params))
                // The tracker only sees the event when the dispatcher flag is on. If getInstance
                // returns null, the safe call skips tracking without error, but LanvoTro has
                // already been sent the event.
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.PROGRESS_BAR_0_PERCENT_SCREEN -> {
                val event = "Profile Menu: Onboarding - Screen"
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            // Each progress threshold (10, 40, 70, 100) has its own event name but shares the
            // screen path and the "OnBoarding" category, so only the name tells them apart
            // downstream.
            OnboardingStep.PROGRESS_BAR_10_PERCENT -> {
                val event = "Profile Menu: Onboarding - Progress Bar - 10%"
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            OnboardingStep.PROGRESS_BAR_40_PERCENT -> {
                val event = "Profile Menu: Onboarding - Progress Bar - 40%"
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            OnboardingStep.PROGRESS_BAR_70_PERCENT -> {
                val event = "Profile Menu: Onboarding - Progress Bar - 70%"
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            OnboardingStep.PROGRESS_BAR_100_PERCENT -> {
                val event = "Profile Menu: Onboarding - Progress Bar - 100%"
                Logger2.forTag(event).log()
                AnalyticsDispatcher.logEvent(
                    event,
                    AnalyticsMapper.buildScreenViewParams(pref, "ProfileMenu/OnBoarding", event, "OnBoarding", null, null)
                )
            }
            // The close icon shown at 100% takes the tap route, unlike the 100% progress-bar view
            // just above it.
            OnboardingStep.PROGRESS_BAR_100_PERCENT_CLOSE -> {
                val event = "Profile Menu: Onboarding - Progress Bar - 100% - Close icon"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.ADD_ADDRESS -> {
                val event = "Profile Menu: Onboarding - Add Address"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.ALLOW_PUSH_NOTIFICATIONS -> {
                val event = "Profile Menu: Onboarding - Allow Push Notifications"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.ADD_CARD -> {
                val event = "Profile Menu: Onboarding - Add Card"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.VIEW_DELIVERY_PREFERENCES -> {
                val event = "Profile Menu: Onboarding - View Delivery Preferences"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            // Toggle on and off are separate steps with separate names, so the direction of the
            // toggle is carried only by the event name.
            OnboardingStep.CAMERA_ACCESS_ON -> {
                val event = "Profile Menu: Onboarding - Camera Access - Toggle On"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.CAMERA_ACCESS_OFF -> {
                val event = "Profile Menu: Onboarding - Camera Access - Toggle Off"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.LOCATION_SERVICES_ON -> {
                val event = "Profile Menu: Onboarding - Location Services - Toggle On"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.LOCATION_SERVICES_OFF -> {
                val event = "Profile Menu: Onboarding - Location Services - Toggle Off"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.IM_GOOD -> {
                val event = "Profile Menu: Onboarding - I'll do this later"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            OnboardingStep.DONT_SUGGEST_AGAIN -> {
                val event = "Profile Menu: Onboarding - Don't suggest this again"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
            // Last tap branch; it follows the same build, send and optionally track sequence as
            // the others.
            OnboardingStep.CLOSE_BUTTON -> {
                val event = "Profile Menu: Onboarding - Close Button"
                val params = RequestHeaders.buildParams(pref, event, "ProfileMenu/OnBoarding", event, "OnBoarding")
                LanvoTro.sendEvent(72, event, JSONObject(params))
                if (AnalyticsDispatcher.enabled) {
                    AnalyticsTracker.getInstance()?.track(TrackedEvent(event, params))
                }
            }
        }
    }

    /** An onboarding tap under its event's name, sent as the event's step. */
    @JvmStatic
    fun trackOnboardingStep(event: analytics.AnalyticsEvent, preference: UserDataPreference?) =
        analytics.Analytics.track(event, preference)

    /**
     * Track MC enrollment events.
     *
     * @param event Analytics event to track
     * @param preference User preference data (optional)
     */
    fun trackMcEnrollment(
        event: McEnrollmentEvent,
        preference: UserDataPreference?
    ) {
        // logTag goes only to Logger2, while eventName is what logEvent, LanvoTro and the tracker
        // receive, so the two can differ.
        val logTag = event.logTag
        val eventName = event.eventName
        Logger2.forTag(logTag).log()
        // The suffix is appended with no separator. For example, a suffix of "/Step2" yields
        // "UserProfile/ProfileCreation/MCEnrollment/Step2".
        val screenPath = "UserProfile/ProfileCreation/MCEnrollment${event.suffix}"
        // Button-click params under the "UserProfile" category, with the same null-to-default
        // preference rule as the onboarding steps.
        val params = AnalyticsMapper.buildButtonClickParams(
            preference ?: UserDataPreference(),
            screenPath,
            eventName,
            "UserProfile"
        )
        // logOnly events stop here and never reach LanvoTro or the tracker. All other events skip
        // logEvent entirely, so each event takes exactly one route.
        if (event.logOnly) {
            AnalyticsDispatcher.logEvent(eventName, params)
            return
        }
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        // As with the onboarding taps, tracking depends on both the enabled flag and a non-null
        // tracker instance.
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.getInstance()?.track(TrackedEvent(eventName, params))
        }
    }
}
