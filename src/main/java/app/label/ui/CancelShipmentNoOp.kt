/*
 * Supplies a cancel-shipment handler that accepts a request and does nothing with it.
 */
package app.label.ui

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest

internal class CancelShipmentNoOp : (CancelShipmentRequest) -> Unit {
        override fun invoke(
                data: CancelShipmentRequest,
        ): Unit = Unit
}
