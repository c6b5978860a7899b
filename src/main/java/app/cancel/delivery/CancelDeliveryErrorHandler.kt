/*
 * Turns a failure into one emission: a new view state marked ERROR, wrapped in Resource.Error and
 * sent to the given collector.
 */
package app.cancel.delivery

import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataState

class CancelDeliveryErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Any?>,e: Throwable){
        var errorVs = CancelDeliveryViewState().apply {
            dataState = DataState.ERROR
        }
        val result = Resource.Error(
            data = errorVs
        )
        collector.emit(result)
    }
}
