/*
 * Reports the add-address CTA from social profile creation to onboarding enrollment tracking, with
 * the current user data.
 */
package app.home

import app.account3.HomeViewModel
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/** Add address tracking. */
fun AddAddressTrackingLambda(viewModel: HomeViewModel) {
    OnboardingAnalytics.trackMcEnrollment(
        AnalyticsEvent2.E7_7_3_5B_2_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_CTA,
        viewModel.userData.value,
    )
}
