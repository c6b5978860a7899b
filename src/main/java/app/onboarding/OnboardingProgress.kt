package app.onboarding

/**
 * Represents the overall onboarding progress state.
 *
 * @property completedSteps Set of steps already completed by the user.
 * @property totalSteps Total number of steps in onboarding.
 * @property progressPercent Total onboarding progress percentage.
 * @property isLoading Indicates whether progress data is being evaluated.
 */
data class OnboardingProgress(
    val completedSteps: Set<OnboardingStep>,
    val totalSteps: Int,
    val progressPercent: Int,
    val isLoading: Boolean
) {
    /**
     * Only isLoading changes; completedSteps, totalSteps and progressPercent keep their current
     * values, so the last known progress stays visible while it is re-evaluated.
     */
    fun copyAsLoading() = copy(isLoading = true)
}
