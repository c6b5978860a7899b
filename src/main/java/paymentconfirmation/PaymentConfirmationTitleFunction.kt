/*
 * Maps any initial value to one fixed string resource ID, ignoring the argument.
 */
package paymentconfirmation

import com.galberio.mobile.android.R

class PaymentConfirmationTitleFunction : (PaymentConfirmationInitialValue) -> Int {
    override fun invoke(p1: PaymentConfirmationInitialValue): Int {
        return R.string.delivery_options_for_this_package
    }
}
