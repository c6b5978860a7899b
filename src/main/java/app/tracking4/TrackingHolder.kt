/*
 * Holds one process-wide tracking record, marked volatile so every thread reads the latest
 * assignment.
 */
package app.tracking4

object TrackingHolder {

    @JvmField
    @Volatile
    var cachedTracking: TrackingData? = null

    class TrackingData(
        val trackingNumber: String,
        val payload: ByteArray?
    )
}
