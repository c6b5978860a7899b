/*
 * Routes a one-argument callback by mode. Mode 0 passes a GetPaymentMethodResponse to the
 * reschedule presenter's findPayPalPayment and returns its result; any other mode toggles the
 * sign-up terms checkbox.
 */
package app.actions3

import androidx.lifecycle.ViewModel
import app.claims2.PaymentCheckoutViewModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import app.emailverification.SignUpViewModel
import app.dallenor.reschedule2.ReschedulePaymentViewModel

class PaymentMethodResponseHandler(
    private val viewModel: ViewModel,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val vm: PaymentCheckoutViewModel = viewModel as ReschedulePaymentViewModel
                val response = p1 as GetPaymentMethodResponse
                vm.findPayPalPayment(response)
            }

            else -> {
                val vm = viewModel as SignUpViewModel
                // The Boolean is only cast, never read. The new state is the opposite of the
                // flow's current value, so true and false arguments have the same effect.
                p1 as Boolean

                val isChecked = vm.termsCheckStateFlow.value.isChecked

                if (isChecked) {
                    vm.setTermsChecked(false)
                } else {
                    vm.setTermsChecked(true)
                }
                Unit
            }
        }
    }

}
