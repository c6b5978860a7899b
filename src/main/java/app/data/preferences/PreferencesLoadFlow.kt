/*
 * Runs one preferences load as a flow. It emits a LOADING state, reads the stored token and calls
 * the preferences endpoint through the auth repository's callApi. It then maps the returned
 * Resource, of the same kind, into a PreferencesLoadingState and emits that as the second and last
 * value. Each branch falls back to an empty PreferencesDataModel when the result has no data, so
 * the emitted state always holds a model.
 */
package app.data.preferences

import app.preferences.state.PreferencesLoadingState
import app.screen.compose.DataState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import app.support.TokenProvider
import kotlinx.coroutines.flow.FlowCollector

class PreferencesLoadFlow(private val repository: PreferencesRepository) {
    suspend fun FlowCollector<Resource<PreferencesLoadingState>>.invoke() {
        val loadingData = PreferencesLoadingState().apply {
            dataState = DataState.LOADING
        }
        emit(Resource.Loading(loadingData))
        val tokenData = TokenProvider.readToken(repository.dataStore)

        repository.fetchTokenData()
        // Passes allowRefresh = false to callApi; the block builds a request bound to the token
        // read above.
        val value2 = repository.authRepository.callApi(allowRefresh = false, block = {
            PreferencesRequestLambda(repository, tokenData).invoke()
        })
        val value1 = when (value2) {
            is Resource.Success -> {
                // The nullable cast lets a missing body fall back to the default model, but data
                // of any other type would throw ClassCastException.
                val dataModel = value2.data as PreferencesDataModel?
                val dataStateHolder =
                    PreferencesLoadingState(dataModel ?: PreferencesDataModel()).apply {
                        dataState = DataState.SUCCESS
                    }
                Resource.Success(
                    responseCode = value2.responseCode,
                    data = dataStateHolder
                )
            }

            is Resource.Error -> {
                val dataModel = value2.data as PreferencesDataModel?
                val dataStateHolder =
                    PreferencesLoadingState(dataModel ?: PreferencesDataModel()).apply {
                        dataState = DataState.ERROR
                    }
                // This sets message and errorCode on the new error state.
                dataStateHolder.message = value2.message
                dataStateHolder.errorCode = value2.errorCode
                // The error keeps the API's responseCode, message and errorCode, so callers can
                // read them from either the Resource or its data.
                Resource.Error(
                    responseCode = value2.responseCode,
                    data = dataStateHolder,
                    message = value2.message,
                    errorCode = value2.errorCode
                )
            }

            is Resource.Loading -> {
                val dataModel = value2.data as PreferencesDataModel?
                val dataStateHolder =
                    PreferencesLoadingState(dataModel ?: PreferencesDataModel()).apply {
                        dataState = DataState.LOADING
                    }
                // A Loading result is emitted as a second LOADING state rather than a finished
                // one.
                Resource.Loading(dataStateHolder)
            }
        }
        emit(value1)
    }
}
