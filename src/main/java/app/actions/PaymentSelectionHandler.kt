/*
 * Case 0 hands the selected Payment to the submitter's onPaymentSelected. Any other case passes
 * the String context and a semantics receiver to o1.E_2.i. A wrong argument type throws
 * ClassCastException.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.payment.checkout.model.Payment

class PaymentSelectionHandler(val context: Any, val case: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).onPaymentSelected(arg as Payment)
            }
            else -> {
                o1.E_2.i(context as String, arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
        }
        return Unit
    }
}
