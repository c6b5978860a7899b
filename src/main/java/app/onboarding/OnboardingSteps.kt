package app.onboarding

/**
 * Defines all onboarding steps and their completion weights.
 */
object OnboardingSteps {

    /**
     * List of onboarding steps with their weights.
     */
    val steps: List<OnboardingStepConfig> = listOf(
        OnboardingStepConfig(
            step = OnboardingStep.PROFILE_SETUP,
            weightPercent = 10
        ),
        OnboardingStepConfig(
            step = OnboardingStep.ADDRESS_SETUP,
            weightPercent = 30
        ),
        OnboardingStepConfig(
            step = OnboardingStep.NOTIFICATION_PREFERENCES,
            weightPercent = 30
        ),
        OnboardingStepConfig(
            step = OnboardingStep.PAYMENT_METHOD,
            weightPercent = 30
        )
    )

    /**
     * Total percentage weight of all onboarding steps combined.
     */
    val totalWeight: Int = steps.sumOf { it.weightPercent }
}
