/*
 * Adapts a six-argument callback to submitGooglePayPayment, passing all values unchanged and in
 * order; swapped adjacent Strings would still compile.
 */
package selroto

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.premium.upgrade.PremiumUpgradeViewModel

internal class PaymentDetailsSubmit(private val viewModel: PremiumUpgradeViewModel) : Function6<String, String, String, Double, String, Payment, Unit> {
    override fun invoke(appId: String, userId: String, iobb: String, price: Double, currency: String, data: Payment) {
        viewModel.submitGooglePayPayment(appId, userId, iobb, price, currency, data)
    }
}
