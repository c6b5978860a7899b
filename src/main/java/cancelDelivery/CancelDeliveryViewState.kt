package cancelDelivery

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse

/**
 * What the cancel-delivery service answered about a shipment, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class CancelDeliveryViewState(@JvmField var cancelDeliveryResponse: CancelDeliveryResponse? = null) : DataStateHolder()
