/*
 * Forwards an already known PDF document to FormPdfSaver; with a null document nothing is saved
 * and the callback is not invoked.
 */
package app.evtevia

import app.shipping.rates.FormPdfSaver

class PdfSaveLambda(
    private val pdfDocument: String?,
    private val tracking: String?,
    private val transactionId: String?,
    private val onResult: ((String, String) -> Unit)?
) {
    suspend fun invoke() {
        if (pdfDocument != null) {
            FormPdfSaver.saveFormPdf(pdfDocument, tracking, transactionId, onResult)
        }
    }
}
