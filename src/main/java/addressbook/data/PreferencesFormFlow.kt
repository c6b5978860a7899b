/*
 * Loads the preference form for an address and reports it through a flow collector: first Loading,
 * then one value that mirrors the API outcome. Each emitted value wraps a PreferencesLoadingState
 * whose dataState matches the kind of Resource. A consumer that reads only the DataStateHolder
 * therefore sees the same outcome. The headers are built inside the callApi block from the stored
 * token and the form model, and the locale comes from the model's country.
 */
package addressbook.data

import app.preferences.state.PreferencesLoadingState
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.LocaleConfig
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil

class PreferencesFormFlow(
    private val repository: AddressBookServiceImpl,
    private val formModel: GetPreferencesFormModel
) {
    suspend fun emitPreferences(collector: FlowCollector<Resource<DataStateHolder>>) {

        // The first emission already holds a state object, so consumers have a DataStateHolder
        // before the request finishes.
        val state = PreferencesLoadingState()
            .apply {
                dataState = DataState.LOADING
            }
        collector.emit(Resource.Loading(data = state))
        // Nothing here is wrapped in a try. An exception from reading the token or from callApi
        // reaches the collector after Loading has been emitted.
        val tokens = TokenProvider.dataStoreReader.readToken(repository.dataStore)
        val response = repository.api.callApi(false) {
            val headers = hashMapOf(
                "Authorization" to StringJoiner.join(
                    tokens.tokenType,
                    " ",
                    tokens.accessToken
                ),
                "AddressToken" to formModel.addressToken
            )
            // The helper gets the media type and enrollment number pairs along with the header map
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "MediaType", "12,04,05",
                "EnrollmentNumber", formModel.enrollmentNumber,
                headers
            )
            // These three headers are set after transId, so they would overwrite any keys of the
            // same name that the helper put into the map.
            headers["transactionSrc"] = "MOBILE"
            headers["Accept"] = "application/json"
            headers["Content-Type"] = "application/json"
            repository.api.apiService.getPreferences(
                headers = headers,
                locale = LocaleConfig.toApiLocaleName(formModel.country)
            )
        }

        collector.emit(
            when (response) {
                is Resource.Error -> PreferencesLoadingState(
                    response.data ?: PreferencesDataModel()
                ).apply {
                    // An Error keeps its message and error code both in the state and in the outer
                    // Resource. Missing data falls back to an empty PreferencesDataModel.
                    dataState = DataState.ERROR
                    message = response.message
                    errorCode = response.errorCode
                }.let { errorState ->
                    Resource.Error(
                        responseCode = response.responseCode,
                        data = errorState,
                        message = response.message,
                        errorCode = response.errorCode
                    )
                }

                is Resource.Success -> {
                    // A Success does not carry the message over, only the response code and the
                    // wrapped data.
                    PreferencesLoadingState(response.data ?: PreferencesDataModel()).apply {
                        dataState = DataState.SUCCESS
                    }.let { successState ->
                        Resource.Success<DataStateHolder>(
                            responseCode = response.responseCode,
                            data = successState
                        )
                    }
                }

                is Resource.Loading -> PreferencesLoadingState(
                    response.data ?: PreferencesDataModel()
                ).apply {
                    dataState = DataState.LOADING
                }.let { loadingState ->
                    Resource.Loading<DataStateHolder>(
                        data = loadingState
                    )
                }

            }
        )
    }
}
