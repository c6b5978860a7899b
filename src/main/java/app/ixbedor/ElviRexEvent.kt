package app.ixbedor

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails

/**
 * The delivery photo's events on the tracking details screen: the answers to the camera and gallery
 * permission requests, the closing of the image chooser, and the request for a shipment's delivery
 * photo. Each defaults to doing nothing.
 */
data class ElviRexEvent(
    val onCameraPermissionResult: (Boolean) -> Unit = {},
    val onGalleryPermissionResult: (Boolean) -> Unit = {},
    val resetDialogState: () -> Unit = {},
    val deliveryPhotoApi: (ShipmentDetails?) -> Unit = {}
)
