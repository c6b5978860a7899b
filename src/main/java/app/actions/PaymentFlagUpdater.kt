/*
 * Case 0 sets the submitter's payment-invalid flag from a Boolean, and any other case passes a
 * String to the text field's onValueChange; the result is always Unit.
 */
package app.actions

import app.components.TextFieldCallbacks
import app.ui.callbacks.WelviNixSubmitter

class PaymentFlagUpdater(val context: Any, val case: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).isPaymentNotValid.value = arg as Boolean
            }
            else -> {
                (context as TextFieldCallbacks).onValueChange.invoke(arg as String)
            }
        }
        return Unit
    }
}
