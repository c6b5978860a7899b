/*
 * Indexes 0 through 2 pass the captured string and a semantics receiver to SemanticsHelper.i and
 * return Unit. Any other index passes a payment-method response to findDefaultCardPayment and
 * returns its result, which the Any? return type allows to be null.
 */
package app.address

import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentCheckoutViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

// Runs one of several captured lambda bodies, chosen by index.
class SemanticsOrPaymentMapper(
    val target: Any,
    val index: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (index) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        2 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            // The concrete view model is held as the base PaymentCheckoutViewModel type, so only
            // that type's members are called.
            val viewModel: PaymentCheckoutViewModel = target as WelviNixPaymentViewModel
            val response = p1 as GetPaymentMethodResponse
            viewModel.findDefaultCardPayment(response)
        }
    }
}
