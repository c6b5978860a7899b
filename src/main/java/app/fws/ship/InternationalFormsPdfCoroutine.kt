/*
 * Provides international form PDFs. It saves the PDF already held in the view model's
 * international response when there is one; otherwise it asks the view model to fetch the forms,
 * and onResult goes to whichever path runs.
 */
package app.fws.ship

import selrirel.async.StateHolder as LabelUiState
import app.shipping.rates.FormPdfSaver
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import app.util.StringChecks

class InternationalFormsPdfCoroutine(
    private val viewModel: LabelDownloadViewModel,
    private val formCode: String,
    private val formName: String,
    private val onResult: (String?, String?) -> Unit
) {

    suspend operator fun invoke() {
        // Use the PDF document already present in the international response data, if any
        val labelUiState = viewModel.internationalFormsState.value as LabelUiState<*>
        val internationalData = labelUiState.value as InternationalResponseData
        val pdfDocument = internationalData.documentIdResponse
            ?.generatePDFResponse
            ?.pdfDocument

        // When StringChecks rejects the document, formCode and formName are passed to the fetch as
        // fileDirectory and transactionId.
        if (StringChecks.isValid(pdfDocument)) {
            FormPdfSaver.saveFormPdf(pdfDocument, formCode, formName, onResult)
        } else {
            // Otherwise let the view model request the forms
            viewModel.fetchInternationalForms(
                fileDirectory = formCode,
                transactionId = formName,
                callback = onResult
            )
        }
    }
}
