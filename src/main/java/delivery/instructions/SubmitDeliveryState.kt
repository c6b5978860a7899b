package delivery.instructions

import android.content.Context
import app.support.ErrorMessageTables
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse

/**
 * Response defaults to an empty object, so the initial state holds no null.
 */
data class SubmitDeliveryState (
    val error:Boolean = false,
    val loading : Boolean = false,
    val errorCode:String? = "",
    val response: SubmitDeliveryResponse? = SubmitDeliveryResponse()
) {
    /** The message of the service's error code, as the error tables word it. */
    fun errorMessage(context: Context): String = ErrorMessageTables.getApiErrorMessage(context, errorCode ?: "-1")
}
