/*
 * Reads the default store once into defaultStoreValue; a flow with no value, or a null first
 * value, gives an empty string.
 */
package app.settings

import kotlinx.coroutines.flow.firstOrNull

class StringStateUpdater(private val viewModel: NotificationListState) {
    suspend fun update() {
        val stage = viewModel.defaultStoreValue
        val service = viewModel.repository
        val flow = service.getDefaultStore()
        val value = flow.firstOrNull()
        stage.value = value ?: ""
    }
}
