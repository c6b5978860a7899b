/*
 * Suspending block that restarts onboarding initialization for the current version.
 */
package onboarding2

import onboarding3.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that reinitializes onboarding through [OnboardingViewModel].
 */
class PreferencesReloadLambda(
    private val onboardingViewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onboardingViewModel.initializeForCurrentVersion()
    }
}
