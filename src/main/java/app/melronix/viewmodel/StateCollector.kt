/*
 * Casts each emitted value to a Resource whose data may be null and, only when that data and its
 * dataState exist, passes the state with three handlers to DataStateHandler.handle; other
 * emissions are ignored.
 */
package app.melronix.viewmodel

import app.state3.ResourceData2
import app.sylerix.ActionLambda
import app.sylerix.SessionLambda
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StateCollector<in T>(private val viewModel:StoreLocatorViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it =value as Resource<ResourceData2?>
        it.data?.dataState?.let { dataState ->
        DataStateHandler.handle(dataState,
                    ActionLambda(3, it,viewModel),SessionLambda(1, viewModel,it), ResourceStateLambda(it, viewModel)
            )
        }
    }
}
