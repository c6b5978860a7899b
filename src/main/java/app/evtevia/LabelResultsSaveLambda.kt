/*
 * Packages a label export as a suspend function of a coroutine scope, for code that runs such
 * blocks.
 */
package app.evtevia

import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult
import app.support.exportLabels
import kotlinx.coroutines.CoroutineScope

class LabelResultsSaveLambda(
    private val labelResults: List<LabelResult>?,
    private val transactionId: String,
    private val tracking: String,
    private val callback: (String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null list means nothing is exported and the callback is not called.
        if (labelResults != null) {
            exportLabels(labelResults, transactionId, tracking, callback)
        }
    }
}
