/*
 * Routes one untyped input to one of three actions, chosen by kind. Kind 0 returns the result of
 * the PayPal lookup. Kind 1 wraps a phone number in a claim event. Any other kind passes a full
 * name to an access point event; kinds 1 and above return Unit. A wrong owner or input type for
 * the kind throws ClassCastException.
 */
package callbacks

import app.accesspoint.AccessPointEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentCheckoutViewModel

class MultiActionHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: PaymentCheckoutViewModel = owner as WelviNixPaymentViewModel
                viewModel.findPayPalPayment(input as GetPaymentMethodResponse)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (CreateClaimEvent) -> Unit
                val phoneNumber = input as String
                callback(CreateClaimEvent.AddressPhoneNumberChanged(phoneNumber))
                Unit
            }
            else -> {
                val event = owner as AccessPointEvent
                val fullName = input as String
                event.onFullNameEntered(fullName)
                Unit
            }
        }
    }
}
