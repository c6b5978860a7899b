package onboarding3

import app.support.Logger2

class ResetOnLogoutLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Errors are logged and swallowed, so a failed refresh never propagates to the logout
            // caller.
            viewModel.repository.refreshState()
        } catch (t: Throwable) {
            Logger2.d("Onboarding: Failed to reset on logout - $t")
        }
    }
}
