package util

/** A tracking number whose lookup failed and is kept to be looked up again. */
object PendingTracking {
    @JvmStatic
    var isPending: Boolean = false

    @JvmStatic
    var trackingNumber: String? = null
}
