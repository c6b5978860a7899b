/*
 * Adapts a seven-argument callback to submitPaymentInit, passing every argument unchanged and in
 * order; swapping any of the five adjacent Strings would still compile.
 */
package selroto

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.premium.upgrade.PremiumUpgradeViewModel

internal class PaymentCheckoutSubmit(private val viewModel: PremiumUpgradeViewModel) : Function7<String, String, String, String, String, Payment, String, Unit> {
    override fun invoke(appId: String, userId: String, iobb: String, totalCharge: String, currency: String, data: Payment, cardNumber: String) {
        viewModel.submitPaymentInit(appId, userId, iobb, totalCharge, currency, data, cardNumber)
    }
}
