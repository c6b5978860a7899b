/*
 * Dispatches on kind to one of four unrelated callbacks, casting target and the argument p1 to the
 * types each branch expects, so a mismatched pair fails with ClassCastException. Kinds 0 and 1
 * update view models, kind 2 forwards a drag position change, and any other kind returns a copied
 * IssueDetailsState.
 */
package app.preferences.ui

import app.belnenia.AddAddressViewModel
import app.address.edit.CompleteStepJob
import app.sysator.DeliveryInstructionsViewModel
import app.onboarding.OnboardingStep
import app.support.Logger2
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.text.z1_2
import app.placeholder.DisposableHandle
import app.placeholder.DragUtils
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IssueDetailsState
import kotlinx.coroutines.launch

class ClaimStateLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as DeliveryInstructionsViewModel
                val checked = p1 as Boolean
                viewModel.isLeaveAtSelected.value = checked
                // Choosing an option also collapses the leave-at section.
                viewModel.isLeaveAtExpanded.value = false
                return Unit
            }

            1 -> {
                val viewModel = target as AddAddressViewModel
                val step = p1 as OnboardingStep
                Logger2.d("Onboarding: onStepCompleted: $step")
                // The step completes asynchronously, so invoke returns Unit before CompleteStepJob
                // runs, and the job is cancelled along with the view model's scope.
                viewModel.viewModelScope.launch { CompleteStepJob(viewModel, step).run() }
                return Unit
            }

            2 -> {
                val handle = p1 as DisposableHandle
                (target as z1_2).i(DragUtils.positionChange(handle, false))
                // The handle is consumed only after its position change has been read and passed
                // on.
                handle.consume()
                return Unit
            }

            else -> {
                val event = target as CreateClaimEvent.ProblemSubTypeSelected
                // Unlike the other kinds, this returns a value: a copy of the incoming state with
                // the event's subtype as the first constructor parameter.
                return (p1 as IssueDetailsState).copy(event.subtype)
            }
        }
    }
}
