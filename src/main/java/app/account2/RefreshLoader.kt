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
                    dataState = it,
                    onLoading = AddressType2(result, viewModel),
                    onSuccess = ClaimUrlWithIndexProvider(
                        viewModel,
                        result,
                        isLoadingPreferences
                    ),
                    onError = PreferencesActionDispatcher(viewModel, result),)
            }
        }
    }
}
