/*
 * Runs one cancel-delivery request and reports its progress to a flow collector. It first emits a
 * loading view state. It then wraps the request in an AuthorizedCancelDeliveryCall and passes that
 * call to the repository API's callApi. The result is matched by subtype: a success goes to
 * ResponseMapper, an error goes to PaymentTypeErrorAction, and a loading result is rebuilt as a
 * loading view state. When no exception escapes, the collector receives exactly two values,
 * loading first and then the mapped result.
 */
package app.cancel.delivery

import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryRequest
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.ui.callbacks.PaymentTypeErrorAction
import app.ui.callbacks.ResponseMapper
import app.screen.compose.DataState

class CancelDeliveryFlow(
    private val repository: CancelDeliveryRepository,
    private val trackingNumber: String,
    private val request: CancelDeliveryRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>){
            var loadingVs = CancelDeliveryViewState().apply {
                dataState = DataState.LOADING
            }
            collector.emit(Resource.Loading(loadingVs))
            val call = AuthorizedCancelDeliveryCall(repository, trackingNumber, request)

            val resource = repository.api.callApi(false, call::invoke) as Resource<CancelDeliveryResponse>
            val result: Any? = when (resource) {
                is Resource.Success -> ResponseMapper(resource, resource)()
                is Resource.Error -> PaymentTypeErrorAction(resource, resource)()
                is Resource.Loading -> {
                    // A loading resource without data still gets a view state, because an empty
                    // response is used in its place.
                    var loadingVs = CancelDeliveryViewState(
                        resource.data ?: CancelDeliveryResponse()
                    ).apply {
                        dataState = DataState.LOADING
                    }
                    Resource.Loading(loadingVs)
                }
            }

            collector.emit(result)
    }
}
