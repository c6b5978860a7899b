package app.melronix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PermissionShowedLoader(
    private val viewModel: StoreLocatorViewModel
) {
    suspend fun loadPermissionShowedFlag() {
        viewModel.dataStoreManager
            .getStringFlow("PermissionDialogShowed")
            .collect(PermissionShowedCollector(viewModel))
    }

    class PermissionShowedCollector(
        private val viewModel: StoreLocatorViewModel,
    ) :
        FlowCollector<String> {
        /**
         * Only the exact string "true" skips the second lookup; any other value falls back to the
         * denied-screen flag.
         */
        override suspend fun emit(value: String) {
            if (value == "true") {
                viewModel.searchQueryFlow.value = "true"
            } else {
                // This collect nests inside the outer one, so while the inner flow keeps emitting,
                // later values from the first flow are not handled.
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
