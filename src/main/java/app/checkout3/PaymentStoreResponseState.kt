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
) : ChargeState()
