/*
 * Builds a PDF request from the view model's tracking number, wraps it in a forms request and
 * collects the storage use case's responses for the transaction id. Each response with data and a
 * data state is handed to DataStateHandler along with three tasks built from it. The tracking
 * argument and callback play no part in the request itself and only travel on to the PDF document
 * task.
 */
package app.evtevia

import com.galberio.mobile.android.payment.shipping.label.data.GeneratePDFRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataStateHandler
import app.util.StringChecks
import kotlinx.coroutines.flow.FlowCollector

// Requests the international forms PDF for the view model's tracking number and handles the responses
class InternationalFormsFetchLambda(
    private val viewModel: EatnRecoveryViewModel,
    private val transactionId: String,
    private val tracking: String?,
    private val callback: ((String, String) -> Unit)?
) {
    suspend fun invoke() {
        // Without text in the view model's tracking number nothing is fetched and the callback is
        // never reached.
        if (StringChecks.hasText(viewModel.trackingNumber)) {
            val pdfRequest = GeneratePDFRequest(trackingNumber = viewModel.trackingNumber)
            val formsRequest = InternationalFormsRequest(pdfRequest)
            viewModel.storageUseCase.fetchForms(transactionId, formsRequest).collect(
                InternationalFormsCollector(viewModel, tracking, transactionId, callback)
            )
        }
    }

    // Dispatches each forms response by its data state
    class InternationalFormsCollector(
        private val viewModel: EatnRecoveryViewModel,
        private val tracking: String?,
        private val transactionId: String,
        private val callback: ((String, String) -> Unit)?
    ) : FlowCollector<Resource<InternationalResponseData>> {
        override suspend fun emit(value: Resource<InternationalResponseData>) {
            val data = value.data
            if (data != null) {
                val state = data.dataState
                if (state != null) {
                    DataStateHandler.handle(
                        state,
                        FormsStateTask(0, value, viewModel),
                        PdfDocumentTask(value, viewModel, tracking, transactionId, callback),
                        StateUpdateFunction(0, viewModel, value)
                    )
                }
            }
        }
    }
}
