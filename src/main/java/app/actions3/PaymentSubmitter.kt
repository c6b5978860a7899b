/*
 * Forwards six callback arguments, cast in order, to the reschedule presenter's
 * submitGooglePayPayment and returns Unit.
 */
package app.actions3

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.dallenor.reschedule2.ReschedulePaymentViewModel

class PaymentSubmitter(
    private val presenter: ReschedulePaymentViewModel
) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any {
        val appId = p1 as String
        val userId = p2 as String
        val iobb = p3 as String
        // The total must arrive as a Double; a String or an Int here throws ClassCastException.
        val totalCharge = p4 as Double
        val currency = p5 as String
        val data = p6 as Payment

        // Delegate payment submission to presenter
        presenter.submitGooglePayPayment(
            appId,
            userId,
            iobb,
            totalCharge,
            currency,
            data
        )

        return Unit
    }
}
