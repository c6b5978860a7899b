/*
 * No-op function object for a seven-argument payment signature; a call ignores every argument and
 * returns.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment

class IgnoredPaymentCallback: (String, String, String, String, String, Boolean,  Payment) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: Boolean,  p7: Payment) {

    }
}
