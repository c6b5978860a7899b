package app.onboarding2

import app.onboarding.OnboardingProgress
import app.onboarding.OnboardingStep
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.flow.StateFlow

interface OnboardingViewModel : UserSessionStore {

    /**
     * The streams this view model exposes, as OnboardingViewModel2 gives them and the onboarding
     * screens read them: the steps chosen, the progress, the active enrollments and whether
     * onboarding is still pending.
     */
    val stepsFlow: StateFlow<Set<OnboardingStep>>
    val uiState: OnboardingUiState
    val dismissFlow: StateFlow<List<GetEnrollmentsResponse>>
    val progressFlow: StateFlow<Boolean>
    val currentStep: Any?
    val nextStep: Any?

    suspend fun loadSteps()

    suspend fun refreshState()

    fun onStepSelected(step: OnboardingStep)

    suspend fun completeStep(step: OnboardingStep)

    suspend fun updateDontSuggestAgain(value: Boolean)

    suspend fun onContinue()

    suspend fun onAutoNavigate(): Boolean

    /**
     * The repository version of this flag can only be set to true. Only clearing storage would
     * reset it.
     */
    suspend fun setAutoNavigatedOnce()

    suspend fun skipStep(step: OnboardingStep)

    fun onDismiss()

    /** The onboarding screen is left: the steps chosen on it are let go. */
    fun onScreenExit() = onDismiss()
}
