package app.evtevia

import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult
import app.support.exportLabels

/**
 * Saves labels already in hand; a null list does nothing and the callback is not called.
 */
class LabelResultsSaveLambda(
    private val labelResults: List<LabelResult>?,
    private val transactionId: String?,
    private val tracking: String?,
    private val callback: ((String, String) -> Unit)?
) {
    suspend fun invoke() {
        if (labelResults != null) {
            exportLabels(labelResults, transactionId, tracking, callback)
        }
    }
}
