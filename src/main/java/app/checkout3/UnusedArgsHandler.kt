/*
 * Implements Function6 over five strings and a PaymentStoreResponse, so it can be passed wherever
 * that callback type is expected. Invoking it does nothing.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import kotlin.Unit

class UnusedArgsHandler : Function6<String, String, String, String, String, PaymentStoreResponse, Unit> {
    override fun invoke(accountNumber: String, cardNumber: String,
                        cardSecurityCode: String, country: String,
                        expiryDate: String, result: PaymentStoreResponse
    ) {
        // Ignores all of its arguments.
    }
}
