/*
 * Writes the created label images and the label receipt to disk and reports their paths through
 * onResult. It makes sure the output directory exists, then walks the rated packages of the
 * current session. For each package it reads a stored graphic keyed by the package's position and
 * saves it as a PNG named after its tracking number. It then saves the stored receipt HTML under
 * fileName, or calls onResult with two nulls when no directory is available.
 */
package app.cancel

import app.shipping2.SessionManager
import app.support.ensureDirectory
import app.support.saveDecodedFile
import kotlinx.coroutines.flow.firstOrNull as k
import java.io.File

class LabelFilesSaver(
    private val basePath: String,
    private val fileName: String,
    private val viewModel2: LabelCreatedViewModel,
    private val onResult: (String?, String?) -> Unit
) {
    suspend fun save() {
        val outputDir = ensureDirectory(basePath, fileName)
        var labelFileRef: File? = null

        val sessionManager = SessionManager.sessionLazy.value
        val sessionData = sessionManager.sessionData
        val shipmentDetails = sessionData?.shipmentDetails
        val appliedOptions = shipmentDetails?.appliedOptions
        val ratedPackages = appliedOptions?.ratedPackages
        if (ratedPackages != null) {
            val iterator = ratedPackages.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val rp = iterator.next()
                val packageIndex = index++
                val keyIndex = packageIndex
                val getPreferenceByKey = viewModel2.readPreferenceUseCase

                // Keys are built from the zero-based position: the first package reads
                // LABEL_1Z_GRAPHIC0 and the second reads LABEL_1Z_GRAPHIC1.
                val labelGraphicFlow = getPreferenceByKey.invoke("LABEL_1Z_GRAPHIC$keyIndex")
                val labelGraphic = labelGraphicFlow.k() ?: ""
                if (outputDir != null) {
                    val labelFile = saveDecodedFile(File(outputDir), labelGraphic, "label" + rp.trackingNumber, ".png")
                    // Each iteration overwrites this reference, so only the path of the last saved
                    // label is reported.
                    labelFileRef = labelFile
                }
            }
        }

        val htmlFlow = viewModel2.readPreferenceUseCase.invoke("LABEL_1Z_HTML")
        val labelReceipt = htmlFlow.k()
        if (outputDir != null) {
            val receiptFile = saveDecodedFile(File(outputDir), labelReceipt, fileName, ".html")
            // The receipt is saved even when the session has no rated packages; in that case the
            // label path passed here is null.
            return onResult(
                labelFileRef?.absolutePath,
                receiptFile?.absolutePath
            )
        } else {
            onResult(null, null)
        }
    }
}
