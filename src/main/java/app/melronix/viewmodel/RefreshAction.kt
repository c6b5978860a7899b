package app.melronix.viewmodel

import kotlinx.coroutines.CoroutineScope

class RefreshAction(
    private val viewModel: StoreLocatorViewModel
) {
    /**
     * The scope is unused; refreshing simply reloads drop locations through the view model.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadDropLocations()
    }
}
