/*
 * Watches the stored flag saying the permission dialog was shown and updates the search query flow
 * from it. collectLatest cancels handling of the previous value when a new one arrives. A value of
 * "true" sets the query to "true"; anything else starts collecting the denied-screen flag through
 * PermissionFlagCollector.
 */
package app.melronix.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class PermissionShowedLoader(
    private val viewModel: StoreLocatorViewModel
) {
    suspend fun loadPermissionShowedFlag() {
        viewModel.dataStoreManager
            .getStringFlow("PermissionDialogShowed")
            .collectLatest { PermissionShowedCollector(viewModel).emit(it) }
    }

    class PermissionShowedCollector(
        private val viewModel: StoreLocatorViewModel,
    ) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value == "true") {
                viewModel.searchQueryFlow.value = "true"
            } else {
                // This collect nests inside the outer one; a later value from the first flow
                // cancels it and is then handled.
                viewModel.dataStoreManager
                    .getStringFlow(
                        "StoreLocatorPermissionScreenDenied"
                    ).collect(
                        PermissionFlagCollector(viewModel)
                    )
            }
        }
    }
}
