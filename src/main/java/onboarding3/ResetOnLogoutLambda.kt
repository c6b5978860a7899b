package onboarding3

import app.support.Logger2
import kotlin.coroutines.cancellation.CancellationException

class ResetOnLogoutLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Errors other than cancellation are logged and swallowed, so a failed refresh never
            // propagates to the logout caller.
            viewModel.repository.refreshState()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Logger2.d("Onboarding: Failed to reset on logout - $t")
        }
    }
}
