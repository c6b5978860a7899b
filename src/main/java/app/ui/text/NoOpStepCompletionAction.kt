/*
 * Suspend default for completing an onboarding step; it does nothing.
 */
package app.ui.text

import app.onboarding.OnboardingStep

internal class NoOpStepCompletionAction : suspend (OnboardingStep) -> Unit {
    override suspend fun invoke(p1: OnboardingStep) {
    }
}
