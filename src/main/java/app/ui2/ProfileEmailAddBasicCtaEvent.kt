package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics

/**
 * Analytics tracking for basic CTA button click from Email - Add Address screen.
 * Tracks E7_7_3_5A_4_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BASIC_CTA event.
 */
class ProfileEmailAddBasicCtaEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this only forwards the event and the profile value current at
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the enrollment tracker, not the membership recovery tracker used by the
        // address-exists events.
        OnboardingAnalytics.trackMcEnrollment(
            AnalyticsEvent2.E7_7_3_5A_4_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BASIC_CTA,
            viewModel.userDataPreference.value
        )
    }
}
