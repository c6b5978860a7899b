/*
 * Reports the email-entry screen view of profile creation to onboarding analytics, passing the
 * view model's current user data preference value each time it is invoked.
 */
package app.signup3

import app.emailverification.EmailVerificationViewModel
import profile.analytics.OnboardingAnalytics
import profile.analytics.AnalyticsEvent2 as ProfileAnalyticsEvent

class ProfileEmailViewEventLambda(private val profileViewModel: EmailVerificationViewModel) {
    operator fun invoke() {
        OnboardingAnalytics.trackMcEnrollment(
            ProfileAnalyticsEvent.E7_7_3_5A_1_PROFILE_CREATION_EMAIL_ADD_ADDRESS_VIEW,
            profileViewModel.userDataPreference.value
        )
    }
}
