/*
 * Collects account maintenance resources: each value is cast to a Resource of
 * AccountMaintenanceHolder and, when its data holds a dataState, handed with three handlers to
 * DataStateHandler.handle; the MelroNixStateLambda among them carries the request for the store
 * location load that follows.
 */
package app.melronix.viewmodel

import app.home.launchpad.CardActionSwitch
import app.home.launchpad.ShipmentActionSwitch
import app.screen.compose.DataStateHandler
import melronix.AccountMaintenanceHolder
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SharedSessionResourceCollector<in T>(private val viewModel: StoreLocatorViewModel, val request: SharedSessionRequest) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it = value as Resource<AccountMaintenanceHolder>
        it.data?.dataState?.let { dataState ->
            DataStateHandler.handle(dataState, CardActionSwitch(2, it, viewModel), MelroNixStateLambda(it, viewModel, request), ShipmentActionSwitch(2, it, viewModel))
        }
    }
}
