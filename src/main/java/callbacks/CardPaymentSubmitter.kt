package callbacks

import com.galberio.mobile.android.payment.checkout.model.Payment
import app.claims2.WelviNixPaymentViewModel

/**
 * Forwards its seven arguments unchanged and in the same order to submitPaymentInit.
 */
class CardPaymentSubmitter(
    val viewModel: WelviNixPaymentViewModel
) : Function7<String, String, String, String, String, Payment, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: Payment,
        p7: String
    ) {
        viewModel.submitPaymentInit(p1, p2, p3, p4, p5, p6, p7)
    }
}
