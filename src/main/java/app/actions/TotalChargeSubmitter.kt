/*
 * Launches submitTotalCharge in the view model's scope with the six callback arguments. invoke
 * returns before the coroutine finishes, and clearing the view model cancels it.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TotalChargeSubmitter(val viewModel: WelviNixSubmitter) : Function6<String, String, String, String, String, Payment, Unit> {
    override fun invoke(appId: String, userId: String, iobb: String, totalCharge: String, currency: String, data: Payment) {
        viewModel.viewModelScope.launch {
            submitTotalCharge(viewModel, appId, userId, iobb, totalCharge, currency, data)
        }
    }
}
