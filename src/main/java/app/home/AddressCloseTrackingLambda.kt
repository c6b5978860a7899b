/*
 * Records the onboarding enrollment event for closing the add-address prompt, passing the view
 * model's current user data copy each time it is invoked.
 */
package app.home

import app.account3.HomeViewModel
import profile.analytics.AnalyticsEvent2 as AnalyticsEvent
import profile.analytics.OnboardingAnalytics
import kotlinx.coroutines.CoroutineScope

class AddressCloseTrackingLambda(val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnboardingAnalytics.trackMcEnrollment(AnalyticsEvent.E7_7_3_5B_3_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_CLOSE_CTA, viewModel.userDataCopy.value)
    }
}
