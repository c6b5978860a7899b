/*
 * Receives each emission of the shipment rating flow and routes it by its data state to one of
 * three callbacks: analytics on success, the rates result action on informational states, and the
 * review-rates error callback on error. Emissions whose data or data state is null are dropped
 * without any callback running.
 */
package app.ui.callbacks

import app.payment.rating.ShipmentRatingState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class RatesFlowCollector(
    private val viewModel: WelviNixSubmitter,
    private val optionType: Int,
    private val isAddressPromptRequested: Boolean,
    private val onSuccess: (WelviNixSubmitter) -> Unit,
    private val onError: (RatingState) -> Unit
) : FlowCollector<Resource<ShipmentRatingState>> {
    /**
     * Callback objects are built again for each emission, so each one holds that emission's
     * resource.
     */
    override suspend fun emit(value: Resource<ShipmentRatingState>) {
        value.data?.dataState?.let {
            DataStateHandler.handle(
                dataState = it,
                onSuccess = AnalyticsEventAction(viewModel = viewModel, resource = value),
                onInformational = RatesResultAction(
                    viewModel = viewModel,
                    optionType = optionType,
                    isAddressPromptRequested = isAddressPromptRequested,
                    onSuccess = onSuccess,
                    onError = onError,
                    resource = value
                ),
                onError = ReviewRatesCallback(
                    viewModel, onError, value
                )
            )
        }
    }
}
