/*
 * Suspending wrapper that passes a non-null onboarding step straight to the view model's
 * reopenOnboardingStep.
 */
package app.ui.forms

import app.onboarding.OnboardingStep
import onboarding.OnboardingViewModel

internal class SecondStepCoroutine(
    private val viewModel: OnboardingViewModel
) {
    suspend fun invoke(step: OnboardingStep) {
        viewModel.reopenOnboardingStep(step)
    }
}
