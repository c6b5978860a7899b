/*
 * Collects the preferences use case and republishes each result into the address-book preference
 * state. DataStateHandler tags each result as loading, success or error. Results without data or
 * without a data state are skipped. On success it also launches an enrollment sync for the
 * received preferences.
 */
package app.account2

import app.screen.compose.DataStateHandler
import app.account.PreferenceDataState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import app.account.ResultState
import app.screen.compose.DataState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshLoader(
    private val viewModel: AccountViewModel,
    private val isLoadingPreferences: Boolean
) {
    suspend fun refresh() {
        viewModel.preferencesUseCase().collect { result ->
            result.data?.dataState?.let {
                // Every branch publishes the preferences the result carried, with its message and
                // error code. The sync runs in a separate coroutine and does not hold up
                // collection.
                DataStateHandler.handle(
                    dataState = it,
                    onLoading = { publish(result.data?.preferencesData, DataState.LOADING, result) },
                    onSuccess = {
                        publish(result.data?.preferencesData, DataState.SUCCESS, result)
                        viewModel.viewModelScope.launch { EnrollmentSyncAction(result.data?.preferencesData, viewModel)() }
                    },
                    onError = { publish(result.data?.preferencesData, DataState.ERROR, result) },)
            }
        }
    }

    /** The preferences read, with the state of their request, as the account screen reads them. */
    private fun publish(preferences: PreferencesDataModel?, state: DataState, result: Resource<*>) {
        viewModel.addressBookPreference.value = ResultState(PreferenceDataState(preferences).apply {
            dataState = state
            message = result.message
            errorCode = result.errorCode
        })
    }
}
