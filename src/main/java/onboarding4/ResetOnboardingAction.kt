package onboarding4

import app.support.Logger2 as Logger

/**
 * Refreshes onboarding state on logout; failures are only logged, never rethrown.
 */
class ResetOnboardingAction(
    private val viewModel: OnboardingViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // runCatching also swallows cancellation, so the caller is not interrupted by a failed
        // refresh.
        runCatching {
            viewModel.onboardingRepository.refreshState()
        }.onFailure { error ->
            Logger.d("Onboarding: Failed to reset on logout - $error")
        }
    }
}
