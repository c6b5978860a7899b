package app.checkout3

import app.uistate.ChargeState
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

/**
 * Both indices default to -1, which no list position can equal.
 */
class PaymentStoreResponseState(
  var paymentStoreResponse: PaymentStoreResponse = PaymentStoreResponse(),
  var index1: Int = -1,
  var index2: Int = -1
) : ChargeState() {
  /** The compiled form that callers write as `PaymentStoreResponseState(response, 7)`: the response and the mask of defaulted arguments, all of them here. */
  constructor(@Suppress("UNUSED_PARAMETER") paymentStoreResponse: PaymentStoreResponse?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this()

  /** The texts that tell a pickup's and a shipment's payment failure, found by the error code. */
  @JvmField var pickupErrorResId: Int? = null
  @JvmField var shipmentErrorResId: Int? = null
}
