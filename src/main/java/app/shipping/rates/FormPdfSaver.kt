/*
 * Decodes base64 form data into form-<tracking number>.pdf in a directory resolved from the path
 * and tracking number, then passes the file path to the callback.
 */
package app.shipping.rates

import app.support.ensureDirectory as resolve
import app.support.saveDecodedFile
import java.io.File

object FormPdfSaver {
    fun saveFormPdf(
        graphicImageText: String,
        fileDirectory: String,
        trackingNumber: String,
        callback: (String?, String?) -> Unit
    ) {
        val directory = resolve(fileDirectory, trackingNumber)
        if (directory != null) {
            val file = saveDecodedFile(
                directory = File(directory),
                base64Data = graphicImageText,
                fileName = "form-$trackingNumber",
                extension = ".pdf"
            )
            callback(file?.absolutePath, null)
        } else {
            // With no resolved directory the path is null, and the second callback argument is
            // null on both paths.
            callback(null, null)
        }
    }
}
