package app.ixbedor

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.elvirex.model.DeliveryPhotoData

/** The delivery photo request's [DataStateHolder.dataState] and the photo data it answered, if any. */
class DeliveryPhotoDataState(@JvmField var deliveryPhotoData: DeliveryPhotoData? = null) : DataStateHolder()
