package app.profile3

import app.account.AccountUserState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Tracks **E7.12.1.10.14** when the user proceeds on the email-limit prompt.
 */
internal fun AccountUserState.TrackEmailLimitProceed() {
    // Shares the enrollment tracker with the cancel event, so only the event id marks which choice
    // was made.
    ProfileAnalytics.trackAddEnrollment(
        AnalyticsEvent.E7_12_1_10_14_EMAIL_LIMIT_PROMPT_PROCEED,
        userDataPreference.value
    )
}
