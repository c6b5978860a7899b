package app.ixbedor

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoResponse

/**
 * What the delivery-photo service answered, with the request's [DataStateHolder.dataState],
 * message and error code.
 */
class DeliveryPhotoResponseState(@JvmField var deliveryPhotoResponse: DeliveryPhotoResponse? = null) : DataStateHolder()
