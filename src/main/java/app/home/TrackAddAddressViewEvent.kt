/*
 * Sends the profile creation add-address view event to OnboardingAnalytics with the current
 * userDataCopy value. invoke is not an operator, so callers must call it by name.
 */
package app.home

import app.account3.HomeViewModel
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

class TrackAddAddressViewEvent(
    private val homeViewModel: HomeViewModel
) {
    suspend fun invoke() {
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5B_1_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_VIEW,
            homeViewModel.userDataCopy.value
        )
    }
}
