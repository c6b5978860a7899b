/*
 * Maps one argument to a result according to mode: modes 1 and 3 build a value, and the rest
 * return Unit.
 */
package app.address2

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment

class PaymentMethodCallback(val mode: Int) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        return when (mode) {
            0 -> { p0 as String; Unit }
            // The response is only cast, and a default Payment is returned.
            1 -> { p0 as GetPaymentMethodResponse; Payment() }
            2 -> { p0 as Boolean; Unit }
            3 -> { p0 as MatchResult; (p0 as MatchResult).value }
            else -> { p0 as Boolean; Unit }
        }
    }
}
