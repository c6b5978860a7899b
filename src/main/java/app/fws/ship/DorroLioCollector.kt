/*
 * Runs the label recovery flow for one request and sends each emitted state to loading, success or
 * error handling. collect starts the flow from the view model's use case and hands every emission
 * to a private DorroLioEmitter, which carries the same view model, request, recovery key and
 * callback. The emitter chooses the handler from the emission's dataState.
 */
package app.fws.ship

import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import label.ui.DorroLioStateHolder

class DorroLioCollector(
    private val viewModel: LabelDownloadViewModel,
    private val labelRequest: DorroLioRequest,
    private val recoveryKey: String,
    private val onResult: (String, String) -> Unit,
) {

    suspend fun collect() {
        viewModel.dorroLioUseCase.recoverLabel(labelRequest)
            .collect(DorroLioEmitter(viewModel, labelRequest, recoveryKey, onResult))
    }

    private class DorroLioEmitter<T>(
        private val viewModel: LabelDownloadViewModel,
        private val labelRequest: DorroLioRequest,
        private val recoveryKey: String,
        private val onResult: (String, String) -> Unit,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            val resource = value as Resource<DorroLioStateHolder>
            // An emission whose data or dataState is null is dropped, and no handler is called for
            // it.
            resource.data?.dataState?.let { dataState ->
                DataStateHandler.handle(
                    dataState = dataState,
                    onLoading = DeliveryAlertFormatter(viewModel, resource),
                    onSuccess = DorroLioSuccessHandler(viewModel, labelRequest, resource, recoveryKey, onResult),
                    onError = DorroLioErrorHandler(viewModel, resource, 0),)
            }
        }
    }
}
