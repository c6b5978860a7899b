package paymentdata

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse

/**
 * What the payment service answered when a payment session was opened (its transaction id), with
 * the request's [DataStateHolder.dataState].
 */
class PaymentInitData(data: PaymentInitializationResponse? = null) : DataStateHolder() {
    @JvmField
    var response: PaymentInitializationResponse? = data
}
