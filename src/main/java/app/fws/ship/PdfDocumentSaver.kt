/*
 * Delivers the international forms PDF: a document already held in internationalFormsState is
 * written by FormPdfSaver at once, otherwise fetchInternationalForms requests it and the callback
 * travels with that request.
 */
package app.fws.ship

import app.shipping.rates.FormPdfSaver
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import app.util.StringChecks

class PdfDocumentSaver(
    private val viewModel: LabelDownloadViewModel,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) {
    fun run() {
        // Fails with ClassCastException if the held value is not InternationalResponseData.
        val response = viewModel.internationalFormsState.value.value as InternationalResponseData
        val pdfDocument = response.documentIdResponse?.generatePDFResponse?.pdfDocument
        if (StringChecks.isNotEmpty(pdfDocument)) {
            FormPdfSaver.saveFormPdf(pdfDocument, fileDirectory, transactionId, callback)
        } else {
            viewModel.fetchInternationalForms(fileDirectory, transactionId, callback)
        }
    }
}
