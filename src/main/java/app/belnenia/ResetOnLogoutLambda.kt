package app.belnenia

import app.support.Logger2
import kotlin.coroutines.cancellation.CancellationException

class ResetOnLogoutLambda(private val viewModel: AddAddressViewModel) {
    suspend operator fun invoke() {
        try {
            // Any failure other than cancellation is logged and swallowed so logout never fails
            // here.
            viewModel.onboardingRepository.refreshState()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.d("Onboarding: Failed to reset on logout - $e")
        }
    }
}
