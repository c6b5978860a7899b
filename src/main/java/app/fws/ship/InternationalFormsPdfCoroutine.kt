package app.fws.ship

import app.label.ui.LabelUiState
import app.shipping.rates.FormPdfSaver
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import app.util.StringChecks

/**
 * Saves an international form PDF, using the document already loaded when there is one; onResult
 * is passed unchanged to whichever path runs.
 */
class InternationalFormsPdfCoroutine(
    private val viewModel: LabelDownloadViewModel,
    private val formCode: String,
    private val formName: String,
    private val onResult: (String, String) -> Unit
) {

    suspend operator fun invoke() {
        // Use the PDF document already present in the international response data, if any
        val labelUiState = viewModel.labelDataState.value as LabelUiState<*>
        val internationalData = labelUiState.state as InternationalResponseData
        val pdfDocument = internationalData.getDocumentIdResponse()
            ?.getGeneratePDFResponse()
            ?.getPdfDocument()

        // A null or invalid document falls through to a network fetch instead of saving.
        if (StringChecks.isValid(pdfDocument)) {
            FormPdfSaver.saveFormPdf(pdfDocument, formCode, formName, onResult)
        } else {
            // Otherwise let the view model request the forms
            viewModel.fetchInternationalForms(
                formCode = formCode,
                formName = formName,
                onResult = onResult
            )
        }
    }
}
