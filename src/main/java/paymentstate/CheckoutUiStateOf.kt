package paymentstate

import androidx.compose.runtime.Composable
import app.claims2.WelviNixPaymentViewModel

/** The checkout's state as its view model holds it now. */
@Composable
fun checkoutUiState(viewModel: WelviNixPaymentViewModel): PaymentCheckoutUiState =
    PaymentCheckoutUiState(
        viewModel.checkoutState.value,
        viewModel.eWalletState.value.data.paymentMethodResponse?.payments.orEmpty(),
        viewModel.selectedPaymentState.value,
        viewModel.selectedCardSnapshot.value,
        viewModel.submitState.value,
        viewModel.isLoadingState.value,
    )
