/*
 * Suspending wrapper that passes a possibly null onboarding step to the view model's
 * onStepCompleted.
 */
package app.ui.forms

import app.onboarding.OnboardingStep
import onboarding.OnboardingViewModel

internal class FirstStepCoroutine(
    private val viewModel: OnboardingViewModel
) {

    suspend fun invoke(step: OnboardingStep?) {
        viewModel.onStepCompleted(step)
    }
}
