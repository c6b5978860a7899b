package app.account2

import app.screen.compose.DataStateHandler
import app.autorenew.PreferencesActionDispatcher

class RefreshLoader(
    private val viewModel: AccountViewModel,
    private val isLoadingPreferences: Boolean
) {
    /**
     * Each emitted result is dispatched separately, and results with no data or dataState are
     * skipped.
     */
    suspend fun refresh() {
        viewModel.preferencesUseCase().collect { result ->
            result.data?.dataState?.let {
                DataStateHandler.handle(
                    state = it,
                    action = AddressType2(result, viewModel),
                    success = ClaimUrlWithIndexProvider(
                        viewModel,
                        result,
                        isLoadingPreferences
                    ),
                    action2 = PreferencesActionDispatcher(viewModel, result),
                )
            }
        }
    }
}
