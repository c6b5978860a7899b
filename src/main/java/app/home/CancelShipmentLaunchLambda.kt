/*
 * Reports a shipment cancellation outcome to a snackbar-style callback, then sets the view model's
 * cancel result back to NONE.
 */
package app.home

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.trackingdetails.model.CancelShipmentResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account3.HomeViewModel

private class CancelShipmentLaunchLambda(
    private val scope: CoroutineScope,
    private val shipmentNumber: String,
    private val context: Context,
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Launches on the stored scope rather than the one passed in, so invoke returns before the
        // callback runs.
        scope.launch {
            val successText =
                context.getString(R.string.shipment_cancellation_completed)
            // Success holds only when shipmentNumber equals the localized completion text exactly;
            // any other value takes the failed branch.
            val success = shipmentNumber == successText
            if (success) {
                callback.invoke(shipmentNumber, SnackbarDuration.Short, "success")
            } else {
                callback.invoke(shipmentNumber, SnackbarDuration.Short, "failed")
            }
            viewModel.cancelResult.value = CancelShipmentResultType.NONE
        }
    }
}
