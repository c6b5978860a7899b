/*
 * Starts onboarding by marking the address step selected and then completed around a progress
 * reset. It then asks the callback to initialize and launches a collector that copies the
 * callback's uiState into onboardingState. A failed initialization is only logged, so the
 * initialized flag and the collector are still set up.
 */
package onboarding3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.onboarding.OnboardingProgress
import app.onboarding.OnboardingStep
import app.support.Logger2

class InitializeLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.repository.onStepSelected(OnboardingStep.ADDRESS_SETUP)
        // The reset progress is built from the current progress value, not from scratch.
        viewModel.onboardingState.value = OnboardingProgress.reset(viewModel.onboardingState.value)
        viewModel.repository.completeStep(OnboardingStep.ADDRESS_SETUP)

        try {
            viewModel.dependencies.callback.initializeForCurrentVersion()
        } catch (t: Throwable) {
            Logger2.d("Onboarding: initializeForCurrentVersion failed - $t")
        }

        viewModel.initialized = true
        // The collector runs in viewModelScope, and its job is kept on the view model.
        viewModel.initializationJob = viewModel.viewModelScope.launch {
            viewModel.dependencies.callback.uiState.collect { flowState ->
                viewModel.onboardingState.value = flowState

                // Load payment methods while that step is not completed and they are not loaded yet
                if (flowState.completedSteps.contains(OnboardingStep.PAYMENT_METHOD).not() && viewModel.paymentMethodsLoaded.not()) {
                    // This can run again on later emissions until paymentMethodsLoaded becomes
                    // true.
                    viewModel.loadPaymentMethodsForCountry()
                }
            }
        }
    }
}
