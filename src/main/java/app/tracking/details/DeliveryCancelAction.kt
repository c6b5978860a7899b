/*
 * Runs the cancel step for one tracking number. It first resets the view model's isSubmitting
 * flag. When the shipper's SII intercept applies, it starts a WelviNixRequestLambda through
 * h_2.launch on viewModelScope; otherwise it calls handleDcoUpdate. Any Exception is logged and
 * recorded instead of propagating, and Unit is returned.
 */
package app.tracking.details

import androidx.lifecycle.viewModelScope
import app.nav.Logger2 as Tracer
import app.tracking.dco.WelviNixRequestLambda
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import app.support.Logger2
import coroutines.CoroutineLauncher as h_2
class DeliveryCancelAction(
    val viewModel: TrackingDetailsViewModel,
    val data: TrackingDetailsModel,
    val trackingNumber: String
) : () -> Any? {
    override fun invoke(): Any? {
        // This reset runs outside the try, so it happens even when the later step throws.
        viewModel.isSubmitting.value = false
        try {
            if (viewModel.isShipperSiiIntercepted()) {
                val siiIntercept = data.welviNixOptions?.appliedSIIIntercept ?: ""
                // A null welviNixOptions or intercept becomes an empty string, and then no request
                // starts.
                if (siiIntercept.length > 0) {
                    h_2.launch(viewModel.viewModelScope, null, null, WelviNixRequestLambda(viewModel, siiIntercept, trackingNumber, null), 3)
                }
            } else {
                viewModel.handleDcoUpdate(data, trackingNumber)
            }
        } catch (e: Exception) {
            Logger2.log("Error : " + e.localizedMessage)
            Tracer.recordError("Error in onDCOCancelClicked", e)
        }
        return Unit
    }
}
