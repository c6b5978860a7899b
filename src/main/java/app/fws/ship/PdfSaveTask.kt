/*
 * Writes a given forms PDF through FormPdfSaver; a null document skips the save and the callback
 * is never called.
 */
package app.fws.ship

import app.shipping.rates.FormPdfSaver

class PdfSaveTask(
    private val pdfDocument: String?,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) {
    fun run() {
        if (pdfDocument != null) {
            FormPdfSaver.saveFormPdf(pdfDocument, fileDirectory, transactionId, callback)
        }
    }
}
