/*
 * Suspend default for reopening an onboarding step; it does nothing.
 */
package app.ui.text

import app.onboarding.OnboardingStep

internal class NoOpStepReopenAction : suspend (OnboardingStep) -> Unit {
    override suspend fun invoke(p1: OnboardingStep) {
    }
}
