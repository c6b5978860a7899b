package app.onboarding2

import app.onboarding.OnboardingProgress
import app.onboarding.OnboardingStep
import app.service.contract.UserSessionStore
import kotlinx.coroutines.flow.MutableStateFlow as t0_2

interface OnboardingViewModel : UserSessionStore {

    /**
     * t0_2 wraps each stream this view model exposes, holding the step list, the dismissal state
     * and the progress.
     */
    val steps: t0_2<List<OnboardingStep>>
    val uiState: OnboardingUiState
    val dismissFlow: t0_2<Boolean>
    val progressFlow: t0_2<OnboardingProgress>
    val currentStep: Any?
    val nextStep: Any?

    suspend fun loadSteps()

    suspend fun refreshState()

    fun onStepSelected(step: OnboardingStep)

    suspend fun completeStep(step: OnboardingStep)

    suspend fun updateDontSuggestAgain(value: Boolean)

    suspend fun onContinue()

    suspend fun onAutoNavigate()

    /**
     * The repository version of this flag can only be set to true. Only clearing storage would
     * reset it.
     */
    suspend fun setAutoNavigatedOnce()

    suspend fun skipStep(step: OnboardingStep)

    fun onDismiss()
}
