/*
 * Emits one Error resource to the given collector, built from a freshly constructed update state
 * marked ERROR, using whatever message and code that state's response holds.
 */
package app.delivery.options

import app.deliveryoptions.DeliveryOptionsUpdateState
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class UpdateDeliveryOptionsErrorHandler {
    suspend fun handle(collector: FlowCollector<Resource<DeliveryOptionsUpdateState>>) {
        val errorState = DeliveryOptionsUpdateState().apply {
            setDataState(DataState.ERROR)
        }

        val message = errorState.response?.updateResponse?.message
        // Kotlin's toString on a nullable value turns a null code into the text "null".
        val code = errorState.response?.updateResponse?.code

        collector.emit(
            Resource.Error(
                message = message,
                data = errorState,
                errorCode = code.toString(),
            )
        )
    }
}
