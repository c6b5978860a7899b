/*
 * Serves two callback roles, chosen by constructor. Mode 0 sets a payment-method error flag from
 * the presenter's selected payment and a checkbox value. Mode 1 renders
 * UserIdRulesPanel.RulesContent for a stored user id, using the Composer passed first.
 */
package app.actions3

import androidx.compose.runtime.Composer
import app.claims2.PaymentCheckoutViewModel
import com.galberio.mobile.android.payment.checkout.model.Payment
import androidx.compose.runtime.MutableState
import F0.U0_2.a as updateChangedFlags
import app.talvetra.UserIdRulesPanel
import app.dallenor.reschedule2.ReschedulePaymentViewModel
import support.containsAnyKnownValue

class PaymentValidationHandler private constructor(
    private val mode: Int,
    private val target: Any
) : (Any?, Any?) -> Any {

    constructor(presenter: ReschedulePaymentViewModel) : this(0, presenter)
    /**
     * The tag is not stored; the String is kept as the user id for mode 1.
     */
    constructor(arg: String, tag: Int) : this(1, arg)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val presenter: PaymentCheckoutViewModel = target as ReschedulePaymentViewModel
                val isChecked = p1 as Boolean
                val paymentMethodError = p2 as MutableState

                // The snapshot value is cast to Payment three times. If it is not a Payment, the
                // call throws before the error flag changes.
                val selectedPayment = presenter.globalSelectedParentSnapshot
                val values = arrayOf(
                    (selectedPayment.value as Payment).email,
                    (selectedPayment.value as Payment).displayableCardNumber,
                    (selectedPayment.value as Payment).accountNumber
                )

                // Error when no payment identifier is present and the box is not checked
                paymentMethodError.value = if (containsAnyKnownValue(values) || isChecked) {
                    // Example: if email, displayable card number and account number all lack a
                    // known value and the box is unchecked, the result is true. Any one known
                    // value, or a checked box, gives false.
                    false
                } else {
                    true
                }
            }

            else -> {
                val userId = target as String
                val composer = p1 as Composer
                UserIdRulesPanel.RulesContent(
                    userId,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
        return Unit
    }
}
