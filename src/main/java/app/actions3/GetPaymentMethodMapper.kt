/*
 * Maps a GetPaymentMethodResponse to whatever the reschedule presenter's findDefaultCardPayment
 * returns for it; any other argument type fails the cast.
 */
package app.actions3

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import app.dallenor.reschedule2.ReschedulePaymentViewModel

class GetPaymentMethodMapper(
    private val presenter: ReschedulePaymentViewModel
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        val response = p1 as GetPaymentMethodResponse
        return presenter.findDefaultCardPayment(response)
    }
}
