package app.claims2

import app.payment.gpay.GooglePayLoadingState
import app.screen.compose.DataStateHandler
import app.home.launchpad.CardActionSwitch
import app.home.launchpad.ShipmentActionSwitch
import kotlinx.coroutines.flow.collect

/**
 * Lambda function to load payment methods flow.
 */
internal suspend fun loadPaymentMethodsFlow(
    viewModel: PaymentCheckoutViewModel,
    googlePayToken: String?,
    accountNumber: String?
) {
    // Each emitted resource is routed by its data state; a resource whose data is null or has no
    // data state is skipped, so no handler runs for it.
    viewModel.getGooglePayUseCase.fetchPaymentInit(googlePayToken, accountNumber).collect { resource ->
        val loadingState = resource.data as GooglePayLoadingState?
        loadingState?.dataState?.let { dataState ->
            DataStateHandler.handle(
                dataState,
                onSuccess = CardActionSwitch(1, viewModel, resource),
                onError = GooglePayConfigHandler(resource, viewModel),
                onLoading = ShipmentActionSwitch(1, viewModel, resource)
            )
        }
    }
}
