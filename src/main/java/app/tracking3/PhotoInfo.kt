package app.tracking3

/** The delivery photo's information for the tracking details screen: the image the service sent. */
data class PhotoInfo(val photoImage: String = "", val width: String = "", val height: String = "")
