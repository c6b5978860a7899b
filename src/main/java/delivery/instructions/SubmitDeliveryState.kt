package delivery.instructions

import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse

/**
 * Response defaults to an empty object, so the initial state holds no null.
 */
data class SubmitDeliveryState (
    val error:Boolean = false,
    val loading : Boolean = false,
    val errorCode:String? = "",
    val response: SubmitDeliveryResponse? = SubmitDeliveryResponse()
)
