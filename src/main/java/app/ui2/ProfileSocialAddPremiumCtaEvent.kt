package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/**
 * Lambda for tracking premium CTA click from Social Media - Add Address screen.
 * Tracks E7_7_3_5B_5_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_PREMIUM_CTA analytics event.
 */
class ProfileSocialAddPremiumCtaEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this only forwards the event and the profile value current at
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Same call shape as the basic CTA; only the event constant tells the two apart.
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5B_5_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_PREMIUM_CTA,
            viewModel.userDataPreference.value
        )
    }
}
