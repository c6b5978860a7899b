/*
 * Picks the first payment whose type equals "PAYPAL", ignoring case. It returns null for a null or
 * empty list, when nothing matches, or when an exception is thrown.
 */
package app.actions

import app.checkout.requests.WelviNixSubmitter
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

@Suppress("UNUSED_PARAMETER")
class PayPalPaymentFinder(viewModel: WelviNixSubmitter) : (GetPaymentMethodResponse) -> Payment? {
    override fun invoke(response: GetPaymentMethodResponse): Payment? {
        return try {
            // takeIf turns an empty list into null, and "PayPal" or "paypal" also match.
            response.payments?.takeIf { it.isNotEmpty() }?.firstOrNull { it.type.equals("PAYPAL", ignoreCase = true) }
        } catch (e: Exception) {
            null
        }
    }
}

class CenterTagsTransferFunction : (AddressInfo) -> String {
    override fun invoke(dropoffInfo: AddressInfo): String {
        val tagsString = ""
        return tagsString
    }
}
