package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/**
 * Lambda for tracking Back CTA click from Social Media - Add Address screen.
 * Tracks E7_7_3_5B_6_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BACK_CTA analytics event.
 */
class ProfileSocialAddBackCtaEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this only forwards the event and the profile value current at
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the event constant differs from the email back CTA variant.
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5B_6_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BACK_CTA,
            viewModel.userDataPreference.value
        )
    }
}
