package app.profile3

import app.account.AccountUserState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Tracks **E7.12.1.10.13** when the user cancels the email-limit prompt.
 */
internal fun AccountUserState.TrackEmailLimitCancel() {
    // Shares the enrollment tracker with the proceed event, so only the event id marks which
    // choice was made.
    ProfileAnalytics.trackAddEnrollment(
        AnalyticsEvent.E7_12_1_10_13_EMAIL_LIMIT_PROMPT_CANCEL,
        userDataPreference.value
    )
}
