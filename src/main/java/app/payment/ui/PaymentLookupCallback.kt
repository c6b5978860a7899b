/*
 * Handles a chosen number. The payment becomes the result of findUpsAccountByNumberInState, or a
 * default Payment() when that result is null. The same string then goes to onCouponApplied with
 * false, and the sheet flag is set to false.
 */
package app.payment.ui

import app.checkout3.CheckoutState as BaseCheckoutState
import app.compose.slots.findUpsAccountByNumberInState
import com.galberio.mobile.android.payment.checkout.model.Payment

class PaymentLookupCallback(
    val viewModel: BaseCheckoutState,
    val sheetVisible: androidx.compose.runtime.MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(cardNumber: String) {
       viewModel.onPaymentChanged(findUpsAccountByNumberInState(cardNumber,viewModel) ?: Payment())
         viewModel.onCouponApplied(cardNumber,false)
        sheetVisible.value=false
    }
}
