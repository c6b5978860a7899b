package app.ixbedor

/** The delivery photo screen's state: the photo request's data state and the photo it loaded. */
data class StateHolder(val value: DeliveryPhotoDataState = DeliveryPhotoDataState())
