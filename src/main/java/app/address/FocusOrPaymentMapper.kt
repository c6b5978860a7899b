/*
 * Index 0 sends ZIPCODE focus changes to the address state. Any other index passes a
 * payment-method response to findUpsAccountPayment and returns that result unchanged, which is why
 * the return type is Any? rather than Any.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentCheckoutViewModel
import app.support.FieldKey
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

// Runs one of several captured lambda bodies, chosen by index.
class FocusOrPaymentMapper(
    val target: Any,
    val index: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (index) {
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.ZIPCODE, focusState.isFocused)
            Unit
        }
        else -> {
            // The concrete view model is held as PaymentCheckoutViewModel, so only members of that
            // base type are called here.
            val viewModel: PaymentCheckoutViewModel = target as WelviNixPaymentViewModel
            val response = p1 as GetPaymentMethodResponse
            viewModel.findUpsAccountPayment(response)
        }
    }
}
