/*
 * Starts a payment coroutine in the view model's scope and passes on the app id, user id, iobb,
 * charge, currency and payment data unchanged, with a null final argument. The shouldSubmit flag
 * decides which block runs.
 */
package callbacks

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.checkout.model.Payment
import concurrency.launch
import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentSubmitter
import app.claims2.SubmitPaymentAction

class PaymentLaunchAction(
    val viewModel: WelviNixPaymentViewModel
) : (String, String, String, String, String, Boolean, Payment) -> Unit {
    override fun invoke(
        appId: String,
        userId: String,
        iobb: String,
        totalCharge: String,
        currency: String,
        shouldSubmit: Boolean,
        data: Payment
    ) {
        val model = viewModel
        // true runs SubmitPaymentAction and false runs PaymentSubmitter, and the arguments are the
        // same in both cases.
        if (shouldSubmit) {
            model.viewModelScope.launch(
                block = SubmitPaymentAction(
                    model,
                    appId,
                    userId,
                    iobb,
                    totalCharge,
                    currency,
                    data,
                    null
                )
            )
        } else {
            model.viewModelScope.launch(
                block = PaymentSubmitter(
                    model,
                    appId,
                    userId,
                    iobb,
                    totalCharge,
                    currency,
                    data,
                    null
                )
            )
        }
    }
}
