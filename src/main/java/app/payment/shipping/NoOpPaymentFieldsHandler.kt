/*
 * A checkout-fields callback taking five strings and a Payment, whose invoke ignores them all.
 */
package app.payment.shipping

import com.galberio.mobile.android.payment.checkout.model.Payment

class NoOpPaymentFieldsHandler : (String, String, String, String, String, Payment) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: Payment
    ) { }
}
