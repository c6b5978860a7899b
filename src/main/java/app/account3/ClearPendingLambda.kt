/*
 * Reads the saved settings from the repository and calls updateBanner only when those settings are
 * non-empty.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class ClearPendingLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.repository.fetchSavedSettings()
        if (!settings.isEmpty()) {
            viewModel.repository.updateBanner()
        }
    }
}
