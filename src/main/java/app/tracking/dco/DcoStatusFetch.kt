/*
 * Cancels a DCO by its id through viewModel.cancelCdwUseCase and mirrors the flow's Resource
 * states into the view model's cancel DCO state. Loading sets DCO_LOADING. Every Success sets
 * DCO_SUCCESS, turns isCancelling on and logs with dcoType, without looking at the response data.
 * Errors go to onCancelDcoError with dcoType as the third argument.
 */
package app.tracking.dco

import app.nav.Logger2
import cancel.delivery.DeliveryCancelHelper
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls viewModel.cancelCdwUseCase(dcoId) and reduces the result into
 * the cancel DCO state of the view model.
 */
internal class DcoStatusFetch(
    private val viewModel: TrackingDetailsViewModel,
    private val dcoId: String,
    private val dcoType: String
) {
    suspend fun fetch() {
        // Suspends until the use case's flow completes; each emitted Resource is reduced in order,
        // so a later emission overwrites the state set by an earlier one.
        viewModel.cancelCdwUseCase(dcoId).collect(DcoStatusCollector(viewModel, dcoType))
    }

    private class DcoStatusCollector<T>(
        private val viewModel: TrackingDetailsViewModel,
        private val dcoType: String
    ) : FlowCollector<Resource<T>> {
        override suspend fun emit(value: Resource<T>) {
            value.let { status ->
                when (status) {
                    is Resource.Success -> {
                        // Any Success counts, even when data is null, unlike the status-code check
                        // in the other two collectors.
                        viewModel.cancelDcoState.value =
                            CancelDCOAPIState(CancelDCOState.DCO_SUCCESS)
                        viewModel.isCancelling.value = true
                        Logger2.forMessage(DeliveryCancelHelper.cancelSuccessMessage(dcoType)).log()
                    }
                    is Resource.Error -> {
                        val errorCode = status.errorCode ?: ""
                        val errorDescription = status.message ?: ""
                        // dcoType takes the third argument, where CancelDeliveryFetch passes the
                        // tracking number.
                        viewModel.onCancelDcoError(errorCode, errorDescription, dcoType)
                    }
                    is Resource.Loading -> {
                        viewModel.cancelDcoState.value = CancelDCOAPIState(CancelDCOState.DCO_LOADING)
                    }
                }
            }
        }
    }
}
