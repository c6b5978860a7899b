/*
 * Runs the view model's payment initialization for one card operation, feeds every emitted state
 * to a PaymentStateCollector, and suspends until the flow ends.
 */
package onboarding

import app.ui.text.CardOperation

import com.galberio.mobile.android.payment.checkout.model.Payment

suspend fun collectPayment(viewModel: OnboardingViewModel, paymentKey: String, body: Payment, paymentUseCase: CardOperation) =
    viewModel.paymentInitAndPaymentOperationsUseCase.initializePayment(paymentKey, body, paymentUseCase).collect(
    PaymentStateCollector(viewModel)
)
