package app.address.edit

import app.onboarding.OnboardingStep
import app.support.Logger2
import kotlin.coroutines.cancellation.CancellationException

    internal class CompleteStepJob(private val viewModel: EditAddressViewModel, private val step: OnboardingStep) {

        suspend fun run() {
            val repository = viewModel.repository
            // If completeStep throws, onStepSelected is skipped; the throwable (other than cancellation) is only logged, so
            // callers never see failure.
            try {
                repository.completeStep(step)
                repository.onStepSelected(step)
            } catch(e: CancellationException) {
                throw e
            } catch(t: Throwable) {
                Logger2.d("Onboarding: AddressViewModel Onboarding: completedStep for $step - $t")
            }
        }
    }
