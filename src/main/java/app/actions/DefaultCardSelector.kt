/*
 * Picks, from a payment method response, the first payment that is both default and of type Card
 * (ignoring case), or null.
 */
package app.actions

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment

class DefaultCardSelector() : Function1<GetPaymentMethodResponse, Payment?> {
    override fun invoke(response: GetPaymentMethodResponse): Payment? {
        return try {
            val payments = response.payments
            if ((payments != null) && (payments.isNotEmpty())) {
                // first throws when nothing matches, and the catch turns that into null, just as a
                // null or empty list gives null.
                payments.first { it.default && it.type.equals("Card", ignoreCase = true) }
            } else null
        } catch (e: Exception) {
            null
        }
    }
}
