package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/**
 * Lambda for tracking basic CTA click from Social Media - Add Address screen.
 * Tracks E7_7_3_5B_4_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BASIC_CTA analytics event.
 */
class ProfileSocialAddBasicCtaEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this only forwards the event and the profile value current at
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the enrollment tracker, not the membership recovery tracker used by the
        // address-exists events.
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5B_4_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BASIC_CTA,
            viewModel.userDataPreference.value
        )
    }
}
