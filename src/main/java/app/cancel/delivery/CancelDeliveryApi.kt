package app.cancel.delivery

import flow.s_2

/**
 * Exposes delivery status for one tracking number as a stream.
 */
interface CancelDeliveryApi {
    fun getDeliveryStatusFlow(trackingNumber: String): s_2
}
