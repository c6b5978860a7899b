/*
 * Serves as the collector for the session resource flow. Each emitted value is cast to a Resource,
 * and its data is cast to ResourceData. The data state is then handed to DataStateHandler along
 * with three callbacks that are bound to the view model and that resource.
 */
package app.account3

import app.screen.compose.DataStateHandler
import app.membership3.DispatchAction
import app.dallenor.reschedule2.RescheduleStateUpdate
import app.membership3.ResourceStateLambda
import com.galberio.mobile.android.util.Resource
import app.state3.ResourceData
import kotlinx.coroutines.flow.FlowCollector
/**
 * Passes the data state of each emitted resource to [DataStateHandler].
 */
class ResourceCollector(private val viewModel: HomeViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An emission that is not a Resource makes this cast throw ClassCastException.
        val resource = value as Resource<*>
        val data = resource.data as ResourceData?
        val dataState = data?.dataState ?: return
        DataStateHandler.handle(
            dataState,
            DispatchAction(3, resource, viewModel),
            ResourceStateLambda(1, viewModel, resource),
            RescheduleStateUpdate(1, viewModel, resource))
    }
}
