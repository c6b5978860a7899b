/*
 * Collects location resources and passes the data state of each emission to the shared data-state
 * handler, with three actions bound to the view model and that emission. Emissions with no data or
 * no data state are skipped.
 */
package app.data.location

import app.screen.compose.DataStateHolder
import app.screen.compose.DataStateHandler.handle as handleDataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LocationResourceCollector<T : Resource<out DataStateHolder?>>(val vm: StartupAccountViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        value.data?.let { pl ->
            pl.dataState?.let {
                handleDataState(
                    it,
                    LocationDataAction(vm, value),
                    CookieStateAction(vm, value),
                    LocationResultAction(0, vm, value)
                )
            }
        }
    }
}
