/*
 * Looks up the generated PDF document nested in the view model's forms response and either saves
 * it at once or starts a forms fetch with the same tracking, transaction id and callback.
 */
package app.evtevia

import androidx.lifecycle.viewModelScope
import app.shipping.rates.FormPdfSaver
import app.util.StringChecks
import kotlinx.coroutines.launch

// Saves the forms PDF that is already loaded; without one, the forms are fetched first
class PdfDocumentLambda(
    private val viewModel: EatnRecoveryViewModel,
    private val tracking: String?,
    private val transactionId: String,
    private val onResult: ((String, String) -> Unit)?
) {
    suspend fun invoke() {
        val responseData = viewModel.internationalFormsState.value.content.responseData
        val pdfDocument = responseData?.documentIdResponse?.generatePDFResponse?.pdfDocument
        if (StringChecks.hasText(pdfDocument)) {
            FormPdfSaver.saveFormPdf(pdfDocument!!, tracking, transactionId, onResult)
        } else {
            // Launched in viewModelScope rather than awaited, so invoke returns before the fetch
            // finishes.
            viewModel.viewModelScope.launch {
                InternationalFormsFetchLambda(viewModel, transactionId, tracking, onResult).invoke()
            }
        }
    }
}
