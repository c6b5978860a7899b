package callbacks

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.claims2.WelviNixPaymentViewModel

/**
 * Forwards its six arguments unchanged and in the same order to submitGooglePayPayment.
 */
class PaymentAmountSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : Function6<String, String, String, Double, String, Payment, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Double,
        p5: String,
        p6: Payment
    ) {
        viewModel.submitGooglePayPayment(p1, p2, p3, p4, p5, p6)
    }
}
