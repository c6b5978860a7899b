/*
 * Sends the social-login premium success view event to onboarding analytics with the state's
 * current user data.
 */
package app.checkout2

import app.ralvabex.RalvaBexState
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

internal fun TrackPremiumEventEffect(
    viewModel: RalvaBexState,
) {
    OnboardingAnalytics.trackMcEnrollment(
        AnalyticsEvent2.PREMIUM_SUCCESS_SOCIAL_LOGIN_VIEW,
        viewModel.userDataState.value
    )
}
