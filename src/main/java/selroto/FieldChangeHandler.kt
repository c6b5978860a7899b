/*
 * Picks the PayPal payment out of a payment-method response by delegating to the view model;
 * callers must handle the nullable result.
 */
package selroto

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.premium.upgrade.PremiumUpgradeViewModel

internal class FieldChangeHandler(private val viewModel: PremiumUpgradeViewModel) : (GetPaymentMethodResponse) -> Payment? {
    override fun invoke(response: GetPaymentMethodResponse): Payment? {
        return viewModel.findPayPalPayment(response)
    }
}
