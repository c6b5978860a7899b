/*
 * Picks between exporting label results cached in the view model and asking the view model to
 * recover them, passing the same callback to whichever path runs.
 */
package app.evtevia

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import app.support.exportLabels

// Saves the already recovered labels; without them, a recovery request for the tracking number is sent
class DorroLioCopyLambda(
    private val viewModel: EatnRecoveryViewModel,
    private val eatn: String,
    private val trackingNumber: String,
    private val callback: (String, String) -> Unit
) {
    suspend fun invoke() {
        val response = viewModel.eatnStateView.value.value.response
        val labelResults = response?.dorroLioResponse?.labelResults
        // Only null falls through to recovery: an empty list is still exported, and a missing
        // response also counts as null.
        if (labelResults != null) {
            exportLabels(labelResults, eatn, trackingNumber, callback as (String?, String?) -> Unit)
        } else {
            val request = DorroLioRequest()
            request.dorroLioRequest?.trackingNumber = trackingNumber
            viewModel.recoverLabel(request, eatn, callback)
        }
    }
}
