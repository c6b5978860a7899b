/*
 * A six-argument checkout callback whose invoke ignores every argument and does nothing.
 */
package app.payment.shipping

import com.galberio.mobile.android.payment.checkout.model.Payment

class NoOpCheckoutHandler : (String, String, String, Double, String, Payment) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Double,
        p5: String,
        p6: Payment
    ) { }
}
