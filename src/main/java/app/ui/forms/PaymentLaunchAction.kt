/*
 * Adapts a three-argument callback to a coroutine: each call launches collectPayment with the app
 * id, payment and card operation in the view model's scope, so the work is cancelled with that
 * scope.
 */
package app.ui.forms

import androidx.lifecycle.viewModelScope
import app.ui.text.CardOperation
import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.launch
import onboarding.collectPayment
import onboarding.OnboardingViewModel

internal class PaymentLaunchAction(private val viewModel: OnboardingViewModel) :
    Function3<String, Payment, CardOperation, Unit> {
    override fun invoke(appId: String, payment: Payment, type: CardOperation) {
        viewModel.viewModelScope.launch {
            collectPayment(viewModel, appId, payment, type)
        }
    }
}
