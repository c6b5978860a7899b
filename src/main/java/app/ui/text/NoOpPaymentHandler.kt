/*
 * Payment operation handler default that ignores its three arguments and returns.
 */
package app.ui.text

import com.galberio.mobile.android.payment.checkout.model.Payment

internal class NoOpPaymentHandler : Function3<String, Payment, CardOperation, Unit> {
    override fun invoke(p1: String, p2: Payment, p3: CardOperation) {
    }
}
