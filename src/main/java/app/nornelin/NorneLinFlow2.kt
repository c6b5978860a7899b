/*
 * Builds a cold flow that deletes one preset by presetId through the API and reports progress as
 * Resource values carrying AddNorneLinResponseData. It first emits Loading, then reads the token
 * pair, id token and user UUID from the repository's data store and builds the request headers.
 * The call runs inside apiManager.callApi. Its Success or Error result goes through SuccessMapper
 * or ErrorMapper, and a Loading result is rewrapped. Any exception on this path instead emits an
 * Error marked DataState.ERROR.
 */
package app.nornelin

import app.nav.Logger2
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.SuspendRepository as UserPreferenceRepository
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import unnamed.PreferenceUtil

class NorneLinFlow2(
    private val repository: NorneLinRepository2,
    private val presetId: String
) {
    suspend operator fun invoke() = flow<Resource<DataStateHolder>> {
        val responseLocalData = AddNorneLinResponseData()
        val dataState = DataState.LOADING
        responseLocalData.dataState = dataState
        // Loading is emitted before any data-store read, so collectors see LOADING even if a later
        // step throws.
        emit(Resource.Loading(responseLocalData))

        try {
            val dataStoreManager = repository.dataStoreManager

            val tokenData = TokenProvider.getTokenData(dataStoreManager)
            val type = tokenData.tokenType
            val token = tokenData.accessToken
            // The header value joins type and token with a space, e.g. type "Bearer" and token
            // "abc" give "Bearer abc".
            val authorization = "$type $token"

            val idToken = SessionIdRepository.getIdToken(dataStoreManager)

            val userPreference = UserPreferenceRepository.getUserPreference(dataStoreManager)
            val uuid = userPreference.uuid

            val apiManager = repository.apiManager

            val response = apiManager.callApi {
                val map = hashMapOf(
                    "UUID" to uuid,
                    "Authorization" to authorization
                )
                map["id_token"] = idToken
                map["Content-Type"] = "application/json"
                // The map is passed in after UUID, Authorization, id_token and Content-Type are
                // set, so the call sees those entries; its return value is then stored under
                // transId.
                map["transId"] = PreferenceUtil.putPairsAndGetId(
                    "Accept", "application/json",
                    "transactionSrc", "MOBILE",
                    map
                )
                repository.apiManager.apiService.deleteNorneLin(map, presetId)
            }

            // Success and Error each go to a mapper with a Ref holding the initial Loading data
            // object; a Loading response keeps its data but is wrapped in a fresh object still
            // marked LOADING.
            val resultData = when (response) {
                is Resource.Success -> SuccessMapper(Ref.ObjectRef<Any?>().apply { element = responseLocalData }, response, response).invoke()
                is Resource.Error -> ErrorMapper(Ref.ObjectRef<Any?>().apply { element = responseLocalData }, response, response).invoke()
                is Resource.Loading -> {
                    val responseLocalData2 = AddNorneLinResponseData(response.data)
                    val dataState2 = DataState.LOADING
                    responseLocalData2.dataState = dataState2
                    Resource.Loading(responseLocalData2)
                }
            }
            @Suppress("UNCHECKED_CAST")
            emit(resultData as Resource<DataStateHolder>)
        } catch (e: Exception) {
            // The try covers the token, id token and preference reads, the header building and the
            // API call.
            e.printStackTrace()
            val responseLocalData3 = AddNorneLinResponseData()
            val dataState3 = DataState.ERROR
            responseLocalData3.dataState = dataState3
            emit(Resource.Error(data = responseLocalData3))
            // Logging runs only after the Error has been emitted.
            Logger2.d("Package preset api error", Throwable(responseLocalData3.toString()))
        }
    }
}
