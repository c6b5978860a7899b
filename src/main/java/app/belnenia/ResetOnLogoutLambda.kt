package app.belnenia

import app.support.Logger2

class ResetOnLogoutLambda(private val viewModel: AddAddressViewModel) {
    suspend operator fun invoke() {
        try {
            // Any failure, including cancellation, is logged and swallowed so logout never fails
            // here.
            viewModel.onboardingRepository.refreshState()
        } catch (e: Throwable) {
            Logger2.d("Onboarding: Failed to reset on logout - $e")
        }
    }
}
