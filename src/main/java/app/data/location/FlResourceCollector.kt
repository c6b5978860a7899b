package app.data.location

import app.screen.compose.DataStateHolder
import app.screen.compose.DataStateHandler.handle as handleDataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LocationsResourceCollector<T : Resource<out DataStateHolder?>>(val vm: StartupAccountViewModel) :
    FlowCollector<T> {
    /**
     * Emissions lacking data or a data state are ignored; the rest go to the result, error and
     * state actions for the location list.
     */
    override suspend fun emit(value: T) {
        value.data?.let { pl ->
            pl.dataState?.let {
                handleDataState(
                    it,
                    LocationsResultAction(0, value, vm),
                    LocationsErrorAction(vm, value),
                    LocationsStateAction(0, vm, value)
                )
            }
        }
    }
}
