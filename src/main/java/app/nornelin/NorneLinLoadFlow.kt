/*
 * Runs one preset update call and reports its progress to a flow collector. load emits a LOADING
 * holder, reads the token, session id and user uuid from the repository's data store, and calls
 * updateNorneLin through the repository's apiManager. It then maps the returned Resource to the
 * value it emits. On any exception it emits an ERROR holder instead. finalResultHolder is one
 * mutable reference shared with the result providers.
 */
package app.nornelin

import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.nav.Logger2
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.PreferenceRepository
import app.support.SessionIdRepository
import app.support.TokenProvider
import unnamed.PreferenceUtil

class NorneLinLoadFlow (
    val repository: NorneLinRepository3,
    val request: NorneLinRequest,
    val presetId: String,
) {
    suspend fun load(
        emitFn: FlowCollector<Resource<DataStateHolder>>
    ) {
        val dataStore = repository.dataStoreManager
        // DEFINITIONS
        val finalResultHolder = Ref.ObjectRef<DataStateHolder>()

        // ================================
        //        INIT LOADING STATE
        // ================================
        finalResultHolder.element = AddNorneLinResponseData().also {
            it.dataState = DataState.LOADING
        }
        // This is emitted before any stored value is read, so collectors see LOADING even when
        // reading the token throws.
        emitFn.emit(Resource.Loading(finalResultHolder.element))

        // ================================
        //    INIT PARAMS AND FETCH DATA
        // ================================
        try {
            // GET THE TOKEN
            val tokenData = TokenProvider.readToken(dataStore)
            // The token type and access token are joined by one space: type Bearer and token abc
            // give "Bearer abc".
            val token = "${tokenData.tokenType} ${tokenData.accessToken}"
            val sessionId = SessionIdRepository.readSessionId(dataStore)
            val uuid = PreferenceRepository.getUserPreference(dataStore).uuid

            // CALL THE STATEFUL API
            val statefulPresetApiResource = repository.apiManager.callApi {
                // REFERENCE TO THE apiService
                val presetApiService = repository.apiManager.apiService
                val headers = hashMapOf("UUID" to uuid, "Authorization" to token)
                headers["id_token"] = sessionId
                headers["Content-Type"] = "application/json"
                // The headers map is passed together with extra key/value pairs, and the value
                // returned is stored as the transId header.
                headers["transId"] = PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headers)
                presetApiService.updateNorneLin(headers, request, presetId)
            }

            val normalizedCallback = when (statefulPresetApiResource) {
                is Resource.Success -> {
                    // Success and Error each get the shared holder and the API resource, passed
                    // twice, and their invoke result becomes the value to emit.
                    SuccessResultProvider(finalResultHolder, statefulPresetApiResource, statefulPresetApiResource).invoke()
                }
                is Resource.Error -> {
                    ErrorResultProvider(finalResultHolder, statefulPresetApiResource, statefulPresetApiResource).invoke()
                }
                is Resource.Loading -> {
                    // BUILD A NEW AddNorneLinResponseData OBJECT FROM THE API RES
                    AddNorneLinResponseData(statefulPresetApiResource.data).also {
                        // The new holder is stored in the shared reference before it is marked
                        // LOADING, so the Resource.Loading below carries this same object.
                        finalResultHolder.element = it
                    }.also { it.dataState = DataState.LOADING }
                    Resource.Loading(finalResultHolder.element)
                }
            }
            emitFn.emit(normalizedCallback as Resource<DataStateHolder>)
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from reading stored values, the API call, the providers or the emit
            // inside the try all end here, and whatever the holder held is replaced with a fresh
            // ERROR holder.
            finalResultHolder.element = AddNorneLinResponseData().also {
                it.dataState = DataState.ERROR
            }
            emitFn.emit(Resource.Error(data = finalResultHolder.element))
            Logger2.d("Package preset api error", Throwable("$finalResultHolder"))
        }
    }
}
