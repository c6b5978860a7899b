/*
 * Declares the suspending storage operations for onboarding: reading and marking completed steps,
 * an initialized version, two flags and a clearing call, plus a non-suspending getCountry2 that
 * returns a string.
 */
package app.onboarding2

import app.onboarding.OnboardingStep

interface OnboardingRepository {
    suspend fun getCompletedSteps(): Set<OnboardingStep>
    suspend fun getInitializedVersion(): Int?
    suspend fun isDontSuggestAgain(): Boolean
    suspend fun isAutoNavigatedOnce(): Boolean

    suspend fun markStepCompleted(step: OnboardingStep)
    suspend fun unmarkStepCompleted(step: OnboardingStep)

    suspend fun setInitializedVersion()
    suspend fun setDontSuggestAgain(value: Boolean)
    suspend fun setAutoNavigatedOnce()

    suspend fun clearOnboarding()
    fun getCountry2(): String
}
