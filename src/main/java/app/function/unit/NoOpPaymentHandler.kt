/*
 * Takes a card key, payment and card operation and does nothing, fitting a three-argument payment
 * callback.
 */
package app.function.unit

import app.ui.text.CardOperation
import com.galberio.mobile.android.payment.checkout.model.Payment

class NoOpPaymentHandler : Function3<String, Payment, CardOperation, Unit> {
    override fun invoke(
        cardKey: String,
        paymentMethodState: Payment,
        cardOperationForPayment: CardOperation
    ) {
    }
}
