/*
 * Follows buildStatusFilterMenu's observe(null) flow, and run suspends until that flow ends. Each
 * resource's data state goes to DataStateHandler with three actions built from the view model and
 * that resource.
 */
package app.account3

import app.brilevik.OnRatesSuccessAction
import app.actions2.SessionAction
import app.actions2.SwitchableAction
import app.state3.ResourceData2
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataStateCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.buildStatusFilterMenu.observe(null).collect(DataStateCollector(viewModel))
    }

    class DataStateCollector(private val viewModel: HomeViewModel) : FlowCollector<Resource<*>> {
        /**
         * The data must be a ResourceData2 or null; a null data or a null dataState is skipped.
         */
        override suspend fun emit(value: Resource<*>) {
            (value.data as ResourceData2?)?.dataState?.let { dataState ->
                    DataStateHandler.handle(dataState, SwitchableAction(1, value, viewModel),
                            SessionAction(1, viewModel, value), OnRatesSuccessAction(viewModel, value, 1))
            }
        }
    }
}
