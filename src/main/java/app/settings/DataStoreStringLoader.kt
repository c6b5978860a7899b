/*
 * Reads the address store once and puts its first value into consentStatus; a flow with no value,
 * or a null first value, gives an empty string.
 */
package app.settings

import kotlinx.coroutines.flow.firstOrNull

class DataStoreStringLoader(private val viewModel: NotificationListState) {
    suspend fun load() {
        val stateHolder = viewModel.consentStatus
        val addressFlow = viewModel.repository.getAddressStore()
        val value = addressFlow.firstOrNull()
        stateHolder.value = value ?: ""
    }
}
