/*
 * Runs one of four actions, chosen by modifier, on a single argument. Modifiers 0, 1 and 2 cast
 * viewModel to String and arg to SemanticsPropertyReceiver, then return Unit. Any other value
 * hands arg to the PaymentCheckoutViewModel's payment-method handler and returns its result.
 */
package app.home

import claims.details.ui.assertScreenState
import app.claims2.PaymentCheckoutViewModel
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Runs the semantics or payment-method action selected by [modifier]. */
class ActionLambda(val viewModel: Any, val modifier: Int) : (Any?) -> Any? {
    /**
     * A viewModel or arg that does not match the chosen branch throws ClassCastException at the
     * cast.
     */
    override fun invoke(arg: Any?): Any? = when (modifier) {
        0 -> {
            val text = viewModel as String
            val scope = arg as SemanticsPropertyReceiver
            assertScreenState(scope, "\$this\$semantics", scope, text, scope)
            Unit
        }
        1 -> {
            SemanticsHelper.i(viewModel as String, arg as SemanticsPropertyReceiver)
            Unit
        }
        2 -> {
            SemanticsHelper.i(viewModel as String, arg as SemanticsPropertyReceiver)
            Unit
        }
        else -> (viewModel as PaymentCheckoutViewModel).handlePaymentMethodResponse(arg as GetPaymentMethodResponse)
    }
}
