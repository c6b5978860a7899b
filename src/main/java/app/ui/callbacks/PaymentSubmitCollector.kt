package app.ui.callbacks

import app.checkout.data.GooglePayAuthData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each Google Pay response according to its data state.
 */

class PaymentSubmitCollector(private val viewModel: WelviNixSubmitter) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Each value must be a Resource whose data is GooglePayAuthData or null; any other type
        // makes the cast throw.
        val resource = value as Resource<*>
        val dataState = (resource.data as GooglePayAuthData?)?.dataState
        // Null data or a null data state drops the result.
        if (dataState != null) {
            DataStateHandler.handle(
                dataState,
                FormContent(0, viewModel, resource),
                AlertRepository(0, viewModel, resource),
                ChangeDeliveryState(viewModel, resource)
            )
        }
    }

}
