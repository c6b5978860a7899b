/*
 * Collects the nickname state flow for one key and passes each emitted resource's data state to
 * DataStateHandler, together with three actions built from that resource, the view model and the
 * key.
 */
package app.account3

import address.AddressResponse
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.flow.FlowCollector
import app.addressbook2.ResourceStateAction

/**
 * Drives [DataStateHandler] for each resource coming from [HomeViewModel.nicknameStateFlow].
 */
class NicknameStateLoader(
    private val label: HomeViewModel,
    private val key: String
) {
    suspend fun load() {
        // Suspends until the flow finishes, and each call builds a new emitter.
        this.label.nicknameStateFlow(this.key).collect(NicknameStateEmitter(this.label, this.key))
    }

    private class NicknameStateEmitter<T>(
        private val viewModel: HomeViewModel,
        private val key: String
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as com.galberio.mobile.android.util.Resource<*>
            // If the data is null or has no data state, the emission is skipped and the handler is
            // not called.
            val rd = resource.data as AddressResponse?
            val ds = rd?.dataState ?: return
            DataStateHandler.handle(
                ds,
                ResourceStateAction(1, resource, this.viewModel),
                NicknameStateUpdater(resource, this.viewModel),
                ApplyAddressResultAction(this.viewModel, resource, this.key)
            )
        }
    }
}
