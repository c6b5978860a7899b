/*
 * Runs one of two callbacks, chosen by variant, after casting the three untyped captured values to
 * the types that callback needs. Variant 0 handles an account maintenance eligibility result by
 * updating the UI state and then starting the shared session or marking the view model ineligible.
 * Every other variant starts a user-state coroutine and reports the model's current state.
 */
package app.data.location

import androidx.lifecycle.viewModelScope
import app.additionaloptions.AdditionalOptionsUserEvent
import melronix.AccountMaintenanceHolder
import app.shipping.LaunchUserStateLambda
import app.shipping.model.UserStateCallbacks
import app.shipping.model.UserStateModel
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One function object shared by several callbacks; [variant] selects the one that runs. */
class EligibilityCheckAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Variant 0 expects the values in the order (resource, view model, request), as
        // FetchEligibilityCollector passes them; any non-zero variant falls to the else branch.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = first as Resource<AccountMaintenanceHolder?>
                val vm = second as StartupAccountViewModel
                val request = third as SharedSessionRequest
                val screenState = AdditionalOptionsUserEvent(null)
                // resource.data is asserted non-null here and again below, so a resource without
                // data throws NullPointerException.
                screenState.applyDataState(resource.data!!.dataState)
                vm.uiStateHolder.value = vm.uiState.value.copy(screenState)
                val response = resource.data!!.response
                // Only an eligibility indicator with code "04" starts the shared session.
                val indicator = response?.accountMaintenanceEligibilityResponse
                    ?.eligibilityIndicator
                    ?.firstOrNull { it.code == "04" }
                if (indicator != null) {
                    // showSession suspends, so it runs in a new coroutine on the view model's
                    // scope and invoke returns before the sync finishes.
                    vm.viewModelScope.launch { vm.showSession(request) }
                } else {
                    vm.isIneligible.value = true
                }
                return Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val callbacks = second as UserStateCallbacks
                val model = third as UserStateModel
                scope.launch(block = LaunchUserStateLambda(model, scope))
                // The launched coroutine is not awaited, so onChange gets the state value as it
                // stands at this moment.
                callbacks.onChange(model.state.currentValue)
                return Unit
            }
        }
    }
}
