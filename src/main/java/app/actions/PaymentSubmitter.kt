/*
 * Adapts a six-argument callback into a coroutine in the view model's scope that calls
 * submitPayment with the same arguments. invoke returns before submission finishes, and clearing
 * the view model cancels the work.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PaymentSubmitter(val viewModel: WelviNixSubmitter) : Function6<String, String, String, Double, String, Payment, Unit> {
    override fun invoke(appId: String, userId: String, iobb: String, amount: Double, currency: String, data: Payment) {
        viewModel.viewModelScope.launch {
            submitPayment(viewModel, appId, userId, iobb, amount, currency, data)
        }
    }
}
