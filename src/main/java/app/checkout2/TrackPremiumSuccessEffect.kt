/*
 * Sends the profile-creation premium success view event to onboarding analytics with the state's
 * current user data, on the non-social-login path.
 */
package app.checkout2

import app.ralvabex.RalvaBexState
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

internal fun TrackPremiumSuccessEffect(
    viewModel: RalvaBexState,
) {
    OnboardingAnalytics.trackMcEnrollment(
        AnalyticsEvent2.E7_7_3_5A_8_PROFILE_CREATION_EMAIL_ADD_ADDRESS_PREMIUM_SUCCESS_VIEW,
        viewModel.userDataState.value
    )
}
