package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/**
 * Analytics tracking for back CTA button click from Email - Add Address screen.
 * Tracks E7_7_3_5A_6_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BACK_CTA event.
 */
class ProfileEmailAddBackCtaEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this only forwards the event and the profile value current at
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the event constant differs from the social back CTA variant.
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5A_6_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BACK_CTA,
            viewModel.userDataPreference.value
        )
    }
}
