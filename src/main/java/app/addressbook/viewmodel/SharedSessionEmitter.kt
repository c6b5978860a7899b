/*
 * Receives each shared-session resource and, when its data carries a data state, dispatches
 * through DataStateHandler with ShipFormLoadedAction for loading, SharedSessionAction for success
 * and StateUpdateAction for errors; emissions without data or data state are dropped.
 */
package app.addressbook.viewmodel

import app.navigation.screens.StateUpdateAction
import app.screen.compose.DataStateHandler

internal class SharedSessionEmitter(
    private val viewModel: ShipPackageViewModel,
) : kotlinx.coroutines.flow.FlowCollector<com.galberio.mobile.android.util.Resource<com.galberio.mobile.android.ship.model.ResourceData2>> {
    override suspend fun emit(resource: com.galberio.mobile.android.util.Resource<com.galberio.mobile.android.ship.model.ResourceData2>) {
        val dataStateHolder = resource.data
        val dataState = dataStateHolder?.dataState
        if (dataState != null) {
            DataStateHandler.handle(
                dataState,
                onLoading = ShipFormLoadedAction(viewModel, resource),
                onSuccess = SharedSessionAction(viewModel, resource),
                onError = StateUpdateAction(viewModel, resource, 1),)
        }
    }
}
