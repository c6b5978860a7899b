package app.onboarding

/**
 * Configuration for each onboarding step.
 *
 * @property step The onboarding step.
 * @property weightPercent Percentage contribution to total onboarding progress.
 */
data class OnboardingStepConfig(
    val step: OnboardingStep,
    val weightPercent: Int
)
