/*
 * Saves a recovered label's images through saveLabelImages when one is given; with a null label
 * nothing is written and the callback is never called.
 */
package app.fws.ship

import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult

class LabelResultSaver(
    private val labelResult: LabelResult?,
    private val viewModel: LabelDownloadViewModel,
    private val fileDirectory: String,
    private val transactionId: String,
    private val callback: (String?, String?) -> Unit
) {
    fun run() {
        if (labelResult != null) {
            LabelDownloadViewModel.saveLabelImages(viewModel, labelResult, fileDirectory, transactionId, callback)
        }
    }
}
