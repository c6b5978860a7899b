/*
 * Handles one untyped input in one of two ways, chosen by kind. Kind 0 stores a Google Pay
 * response in the view model's state. Any other kind sends the input string as an
 * AddressCountryChanged claim event. Both return Unit, and a mismatched owner or input throws
 * ClassCastException.
 */
package callbacks

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse
import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentCheckoutViewModel

class PaymentResponseHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val viewModel: PaymentCheckoutViewModel = owner as WelviNixPaymentViewModel
                viewModel._googlePayResponseState.value = input as GooglePayPaymentResponse
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (CreateClaimEvent) -> Unit
                val countryCode = input as String
                callback(CreateClaimEvent.AddressCountryChanged(countryCode))
                Unit
            }
        }
    }
}
