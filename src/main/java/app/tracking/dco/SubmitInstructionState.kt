package app.tracking.dco

import android.content.Context
import app.support.ErrorMessageTables
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse

/**
 * Where the submission of a shipment's delivery instructions (its release authorisation) stands:
 * sending, failed with the service's error code, or answered. The default response answers no
 * success, so an idle screen shows nothing.
 */
data class SubmitInstructionState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorCode: String? = null,
    val response: SubmitDeliveryResponse? = SubmitDeliveryResponse(),
) {
    /** The message of the service's error code, as the error tables word it. */
    fun getErrorMessage(context: Context): String = ErrorMessageTables.getApiErrorMessage(context, errorCode ?: "-1")
}

/** The header of the release authorisation screen: the shipment it is for. */
class DeliveryInfo(private val viewModel: TrackingDetailsViewModel) {
    fun title(): String = viewModel.trackingNumber
}
