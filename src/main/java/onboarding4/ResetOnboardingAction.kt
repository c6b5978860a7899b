package onboarding4

import app.support.Logger2 as Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Refreshes onboarding state on logout; failures are only logged, never rethrown.
 */
class ResetOnboardingAction(
    private val viewModel: OnboardingViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Cancellation is rethrown; other failures are logged so the caller is not interrupted
        // by a failed refresh.
        runCatching {
            viewModel.onboardingRepository.refreshState()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Logger.d("Onboarding: Failed to reset on logout - $error")
        }
    }
}
