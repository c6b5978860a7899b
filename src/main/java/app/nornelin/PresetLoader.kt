/*
 * Loads package presets as a flow. It first emits a Loading state, then reads the login status,
 * token, session id and UUID from local storage. It calls the presets endpoint and maps the reply
 * into a DataStateHolder resource with a matching DataState. Any exception in that sequence emits
 * an empty ERROR payload instead, so collectors see Loading first and then one further emission.
 */
package app.nornelin

import app.nav.Logger2
import app.presets.NorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.SessionIdRepository
import app.support.SuspendRepository
import app.support.TokenProvider
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.ship.presets.model.NorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PreferenceUtil

class PresetLoader(private val repository: PresetDependencies) {
    suspend fun FlowCollector<Resource<DataStateHolder>>.load() {
        val dataStoreManager = repository.dataStoreManager
        // Emitted before any I/O so the UI can show progress; it is a fresh empty payload, not
        // tied to the response.
        emit(Resource.Loading(NorneLinResponseData().apply { dataState = DataState.LOADING }))
        var result: Resource<DataStateHolder>? = null
        try {
            val userPref = repository.userPreferences.loadUserDataPreference()
            // Any status other than LoggedOut counts as authenticated.
            val isAuthenticated = userPref.loginStatus != LoginStatus.LoggedOut
            // Logged-in users get the primary token and an id token; everyone else uses the secondary token
            val tokenData = if (isAuthenticated) TokenProvider.readPrimaryToken(dataStoreManager) else TokenProvider.readSecondaryToken(dataStoreManager)
            val authHeader = tokenData.tokenType + " " + tokenData.accessToken
            // For logged-out users this empty session id is still sent below as the id_token
            // header.
            val sessionId = if (isAuthenticated) SessionIdRepository.getSessionId(dataStoreManager) else ""
            val uuid = SuspendRepository.getUserPreference(dataStoreManager).uuid
            val response = repository.apiManager.callApi(true) {
                val headers = hashMapOf("UUID" to uuid, "Authorization" to authHeader)
                headers["id_token"] = sessionId
                headers["Content-Type"] = "application/json"
                // The helper is passed the header map along with the Accept and transactionSrc
                // pairs, and its return value becomes the transId header.
                headers["transId"] = PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headers)
                repository.apiManager.apiService.getPackagePresets(headers)
            }
            val onSuccess: () -> Resource<DataStateHolder> = {
                Resource.Success(
                    response.responseCode,
                    NorneLinResponseData(response.data as NorneLinResponse?).apply { dataState = DataState.SUCCESS }
                )
            }
            val onError: () -> Resource<DataStateHolder> = {
                Resource.Error(
                    response.responseCode,
                    NorneLinResponseData(response.data as NorneLinResponse?).apply {
                        dataState = DataState.ERROR
                        message = response.message
                        errorCode = response.errorCode
                    },
                    response.message,
                    response.errorCode,
                )
            }
            // Maps each Resource subtype to a new payload of the same kind and copies the response
            // code; errors also carry the message and error code. For example, a Resource.Error
            // with code 500 yields an ERROR payload carrying 500.
            result = when (response) {
                is Resource.Success -> onSuccess()
                is Resource.Error -> onError()
                is Resource.Loading -> Resource.Loading(NorneLinResponseData(response.data as NorneLinResponse?).apply { dataState = DataState.LOADING })
            }
        } catch
            (e: Exception) {
            e.printStackTrace()
            val errorData = NorneLinResponseData().apply { dataState = DataState.ERROR }
            emit(Resource.Error(data = errorData))
            Logger2.d("Package preset api error", Throwable(errorData.toString()))
        }
        // This is null only when the try block threw, in which case the catch has already emitted
        // the error, so nothing is emitted twice.
        result?.let { emit(it) }
    }
}
