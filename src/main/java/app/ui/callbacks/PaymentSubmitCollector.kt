/*
 * paymentSubmitCoroutine uses this collector. It passes each Google Pay auth result to
 * DataStateHandler with logging, update and login-success actions, which share variant 0 and the
 * view model.
 */
package app.ui.callbacks

import paymentdata.GooglePayAuthData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles each Google Pay response according to its data state.
 */

class PaymentSubmitCollector(private val viewModel: WelviNixSubmitter) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val resource = value as Resource<*>
        // A non-Resource emission throws. Null data or a null state is skipped.
        val dataState = (resource.data as GooglePayAuthData?)?.dataState
        if (dataState != null) {
            DataStateHandler.handle(
                dataState,
                DataStateLoggingAction(0, viewModel, resource),
                DataStateUpdateAction(0, viewModel, resource),
                LoginSuccessAction(viewModel, resource)
            )
        }
    }

}
