/*
 * Maps each set of completed onboarding steps from the upstream flow to an OnboardingProgress
 * carrying a weighted score and the fixed threshold.
 */
package app.onboarding2

import app.onboarding.OnboardingProgress
import app.onboarding.OnboardingStep
import app.onboarding.OnboardingSteps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScoreFilterFlow(
    @JvmField val upstream: Flow<Any>,
    @JvmField val owner: OnboardingViewModel2,
    @JvmField val threshold: Int
) : Flow<OnboardingProgress> {

    override suspend fun collect(collector: FlowCollector<OnboardingProgress>) {
        upstream.collect { steps: Any? ->
            @Suppress("UNCHECKED_CAST")
            val set = steps as Set<OnboardingStep>
            // A non-positive total weight yields a score of 0.
            val score = if (OnboardingSteps.totalWeight <= 0) {
                0
            } else {
                var sum = 0
                for (step in OnboardingSteps.steps) {
                    if (set.contains(step.step)) sum += step.weightPercent
                }
                // The sum of weightPercent over completed steps, capped at totalWeight: weights 40
                // and 70 with a total of 100 give 100.
                sum.coerceIn(0, OnboardingSteps.totalWeight)
            }
            collector.emit(OnboardingProgress(set, threshold, score, false))
        }
    }
}
