/*
 * Sends the delivery options update and routes its results into the view model's two StateHolder
 * states. Both holders are replaced before the request starts, so the screen sees the charges as
 * loading and no stale location details while the update runs. Failures thrown upstream become
 * emissions through the error handler. Every emission, normal or from the error path, goes through
 * the same collector to DataStateHandler.
 */
package selrirel.presentation

import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import selrirel.form.UpdateDeliveryOptionsCompleteState
import app.delivery.options.UpdateDeliveryOptionsErrorHandler
import app.delivery.options.UpdateDeliveryOptionsFlow
import app.deliveryoptions.DeliveryOptionsUpdateState
import app.flow.SearchUiAction
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.spa.ImsCookieFailureHandler
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateDeliveryOptionsRoutine(
    private val viewModel: SelriRelViewModel,
    private val request: UpdateDeliveryOptionsRequest,
    private val locale: String
) {

    // Resets the location details state, marks the charges as loading, then collects the update flow.
    suspend fun run() {
        viewModel.deliveryOptionsMutableState.value =
            StateHolder(
                CompleteGetLocationDetailsState().apply {
                    state = DataState.INITIAL
                }
            )

        viewModel.chargesMutableState.value =
            StateHolder(
                UpdateDeliveryOptionsCompleteState().apply {
                    state = DataState.LOADING
                }
            )

        val updateFlow = UpdateDeliveryOptionsFlow(
            repository = viewModel.selriRelUseCase.delegate,
            request = request,
            locale = locale
        )
        // Wrapping the update in flow {} puts it upstream of catch, which only sees exceptions
        // thrown above it, never those thrown by the collector below.
        flow<Resource<*>> { updateFlow.collect(this) }
            .catch {
                // Here this is the downstream collector, so whatever the error handler emits
                // reaches UpdateDeliveryOptionsCollector.
                @Suppress("UNCHECKED_CAST")
                UpdateDeliveryOptionsErrorHandler().handle(this as FlowCollector<Resource<DeliveryOptionsUpdateState>>)
            }
            .collect(UpdateDeliveryOptionsCollector(viewModel))
    }

    private class UpdateDeliveryOptionsCollector(
        private val viewModel: SelriRelViewModel
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            value as Resource<*>
            // Null data ends the emission; data of another type throws ClassCastException.
            val state = value.data as DeliveryOptionsUpdateState? ?: return

            DataStateHandler.handle(
                state.dataState ?: return,
                ImsCookieFailureHandler(value, viewModel),
                SearchUiAction(1, viewModel, value),
                ResourceStateUpdater(value, viewModel)
            )
        }
    }
}
