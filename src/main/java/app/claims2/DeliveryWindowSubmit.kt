/*
 * Submits the delivery-window request with the given loading state and suspends while
 * DeliveryWindowCollector handles each emission until completion.
 */
package app.claims2

import com.galberio.mobile.android.tracking.changedelivery.data.model.SubmitDeliveryWindowRequest

internal suspend fun DeliveryWindowSubmit(
    viewModel: WelviNixPaymentViewModel,
    request: SubmitDeliveryWindowRequest,
    loadingState: String,
) {
    viewModel.changeDeliveryWindowUseCase
        .submitDeliveryWindow(request, loadingState)
        .collect(DeliveryWindowCollector(viewModel))
}
