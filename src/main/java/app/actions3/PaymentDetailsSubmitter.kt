/*
 * Forwards seven callback arguments to the reschedule presenter's submitPaymentInit, then returns
 * Unit. They are cast in order to five Strings, a Payment and a card-number String. Unlike in
 * PaymentSubmitter, the total charge arrives here as a String.
 */
package app.actions3

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.dallenor.reschedule2.ReschedulePaymentViewModel

class PaymentDetailsSubmitter(
    private val presenter: ReschedulePaymentViewModel
) : (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?,
        p5: Any?, p6: Any?, p7: Any?
    ): Any {
        // Cast input arguments
        val appId = p1 as String
        val userId = p2 as String
        val iobb = p3 as String
        val totalCharge = p4 as String
        val currency = p5 as String
        val data = p6 as Payment
        val cardNumber = p7 as String

        // Pass payment info to presenter
        presenter.submitPaymentInit(
            appId,
            userId,
            iobb,
            totalCharge,
            currency,
            data,
            cardNumber
        )

        return Unit
    }
}
