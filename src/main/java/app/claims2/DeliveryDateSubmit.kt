/*
 * Submits the change-date request with the given loading state and suspends while
 * DeliveryDateCollector handles each emission until the flow completes.
 */
package app.claims2

import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest

internal suspend fun DeliveryDateSubmit(
    viewModel: WelviNixPaymentViewModel,
    request: ChangeDeliveryDateRequest,
    loadingState: String,
) {
    viewModel.changeDeliveryDateUseCase
        .changeDeliveryDate(request, loadingState)
        .collect(DeliveryDateCollector(viewModel))
}
