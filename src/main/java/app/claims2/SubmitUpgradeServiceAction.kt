/*
 * Submits an upgrade-service request and routes each emitted Resource. The class is itself a
 * suspend function of a CoroutineScope; invoke ignores the scope and runs execute. Each emission
 * goes to handleSubmitResult with code 5 and, when its data is a SubmitDcoState with a dataState,
 * to DataStateHandler with UpgradeResultCallback on success.
 */
package app.claims2

import app.fws.ship.UpgradeResultCallback
import app.deliveraddress.SubmitDcoState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.tracking.upgradetoupsground.data.model.SubmitUpgradeServiceRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataStateHolder

class SubmitUpgradeServiceAction(
    private val viewModel: WelviNixPaymentViewModel,
    private val request: SubmitUpgradeServiceRequest,
    private val identifier: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val flow =
            viewModel.upgradeServiceUseCase.submitUpgradeService(request, identifier)

        // The cast lets the Resource collector be passed to collect; an emitted element that is
        // not a Resource throws ClassCastException on entry to emit.
        @Suppress("UNCHECKED_CAST")
        flow.collect(SubmitUpgradeServiceCollector(viewModel) as FlowCollector<Any?>)
    }

    private class SubmitUpgradeServiceCollector(
        private val viewModel: WelviNixPaymentViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {

            WelviNixPaymentViewModel.handleSubmitResult(5, value as Resource<out DataStateHolder>, viewModel)

            (value.data as SubmitDcoState?)?.let { dcoState ->
                dcoState.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState, onSuccess = UpgradeResultCallback(viewModel, value, 1)
                    )
                }
            }
        }
    }
}
