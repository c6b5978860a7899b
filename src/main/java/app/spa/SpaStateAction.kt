/*
 * Publishes an in-progress payment state: a fresh SpaIdentifierState that carries only the
 * dataState of the emission, defaulting to LOADING. This clears any earlier identifierResponse or
 * error from paymentState.
 */
package app.spa

import app.checkout3.ResourceState
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaIdentifierState

internal class SpaStateAction(
    private val vm: CountrySelectionViewModel,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        val state = SpaIdentifierState()
        state.dataState =
            (resource.data as SpaIdentifierLoadingState?)?.dataState ?: DataState.LOADING
        vm.paymentState.value = ResourceState(state)
    }
}
