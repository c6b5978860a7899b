/*
 * Runs a label recovery request through the use case's flow and hands each emitted resource to
 * DataStateHandler with three handlers. invoke suspends until the flow completes. The nested
 * collector carries the view model, request, transaction id and callback into the tasks it builds
 * for every emission. Emissions with no data or no data state are dropped without any handler
 * running.
 */
package app.evtevia

import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState
import selrirel.async.StateHolder

// Collects the label recovery responses for the given request
class DorroLioFetchLambda(
    private val viewModel: EatnRecoveryViewModel,
    private val recoveryRequest: DorroLioRequest,
    private val transactionId: String,
    private val callback: (String, String) -> Unit
) {
    suspend fun invoke() {
        viewModel.dorroLioUseCase.recoverLabel(recoveryRequest).collect(
            DorroLioCollector(viewModel, recoveryRequest, transactionId, callback)
        )
    }

    // Dispatches each label recovery response by its data state
    class DorroLioCollector(
        private val viewModel: EatnRecoveryViewModel,
        private val recoveryRequest: DorroLioRequest,
        private val transactionId: String,
        private val callback: (String, String) -> Unit
    ) : FlowCollector<Resource<DorroLioStateHolder>> {
        override suspend fun emit(value: Resource<DorroLioStateHolder>) {
            val holder = value.data
            if (holder != null) {
                val state = holder.dataState
                if (state != null) {
                    // The first handler replaces the screen state with a new holder around a fresh
                    // UI state that carries only this emission's data state.
                    DataStateHandler.handle(
                        state,
                        { viewModel.eatnStateView.value = StateHolder(DorroLioUiState().apply { dataState = state }) },
                        DorroLioTask(viewModel, recoveryRequest, value, transactionId, callback),
                        RecoveryErrorTask(viewModel, value)
                    )
                }
            }
        }
    }
}
