/*
 * Wraps a nullable CancelDeliveryRepository as a plain Java field with no getter.
 */
package holder

import app.cancel.delivery.CancelDeliveryRepository

class ValueHolder(
    @JvmField
    val value: CancelDeliveryRepository?
)
