/*
 * Wraps the add call for NorneLin in a cold Flow of Resource<DataStateHolder>. On collection it
 * emits a Loading holder and reads the token, session id and user UUID from the DataStoreManager.
 * It then hands a suspend lambda to apiManager.callApi, and that lambda builds the headers and
 * calls apiService.addNorneLin. The returned Resource is rewrapped in an AddNorneLinResponseData
 * whose DataState matches its case, then emitted. Failures end in an Error emission holding an
 * empty holder in the ERROR state.
 */
package app.nornelin

import androidx.compose.foundation.shape.HeaderBuilder
import app.auth2.AuthRepository
import app.nav.Logger2
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.PreferenceRepository
import app.support.SessionIdRepository
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

    class NorneLinRepository(
        private val apiManager: AuthRepository,
        private val dataStoreManager: DataStoreManager
    ) {

        fun norneLinFlow(
            request: NorneLinRequest
        ): Flow<Resource<DataStateHolder>> = flow<Resource<DataStateHolder>> {
            // This is emitted before any store read, so collectors see the loading state even when
            // the reads later throw.
            emit(
                Resource.Loading(
                    AddNorneLinResponseData().apply {
                        setDataState(DataState.LOADING)
                    })
            )

            try {
                val dataStoreManager = dataStoreManager
                val tokenTmp = TokenProvider.reader.getToken(dataStoreManager)
                // The Authorization value is tokenType and accessToken joined by a space; for
                // example, tokenType Bearer and accessToken abc give Bearer abc.
                val token = "${tokenTmp.tokenType} ${tokenTmp.accessToken}"

                val sessionId = SessionIdRepository.instance.getSessionId(dataStoreManager)
                val userPref = PreferenceRepository.accessor.getUserPreference(dataStoreManager)
                val uuid = userPref.uuid

                // The store values are read once, above; the lambda only builds the headers and
                // makes the call when callApi invokes it.
                val apiCaller = suspend {
                    val headersNorneLinApi = HeaderBuilder.headersOf(
                        "UUID", uuid,
                        "Authorization", token,
                    )
                    headersNorneLinApi["id_token"] = sessionId
                    headersNorneLinApi["Content-Type"] = "application/json"
                    // transId gets the value returned by PreferenceUtil.putPairsAndGetId, which
                    // receives the header map together with the Accept and transactionSrc pairs.
                    headersNorneLinApi["transId"] = PreferenceUtil.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        headersNorneLinApi
                    )
                    apiManager.apiService.addNorneLin(
                        headers = headersNorneLinApi,
                        addPresetRequest = request
                    )
                }

                val apiCallResponse = apiManager.callApi(true, block = apiCaller)

                // The when is an expression covering every Resource case; each case gets a fresh
                // holder carrying the response data, and the Error case also copies message and
                // errorCode.
                val responseDataStateHolder: Resource<DataStateHolder> = when(apiCallResponse) {
                    is Resource.Success -> {
                        AddNorneLinResponseData(apiCallResponse.data).run {
                            setDataState(DataState.SUCCESS)
                            data = apiCallResponse.data
                            Resource.Success(apiCallResponse.responseCode, this)
                        }
                    }
                    is Resource.Error -> {
                        AddNorneLinResponseData(apiCallResponse.data).run {
                            setDataState(DataState.ERROR)
                            message = apiCallResponse.message
                            errorCode = apiCallResponse.errorCode
                            Resource.Error(
                                responseCode = apiCallResponse.responseCode,
                                data = this,
                                message = apiCallResponse.message,
                                errorCode = apiCallResponse.errorCode
                            )
                        }
                    }
                    is Resource.Loading -> {
                        AddNorneLinResponseData(apiCallResponse.data).run {
                            setDataState(DataState.LOADING)
                            Resource.Loading(this)
                        }
                    }
                }
                emit(responseDataStateHolder)
            } catch (e:Exception) {
                e.printStackTrace()
                // Exceptions from the reads, the call or the mapping end here. The emitted holder
                // has no message or error code, and the log records the holder's toString rather
                // than the exception, which only reaches printStackTrace.
                AddNorneLinResponseData().apply { setDataState(DataState.ERROR) }
                    .run {
                        emit(Resource.Error(data = this))
                        Logger2.d("Package preset api error", Throwable(this.toString()))
                    }
            }
        }.catch { cause ->
            AddNorneLinResponseData().apply { setDataState(DataState.ERROR) }
                .run {
                    // The catch operator handles upstream throwables that the try block did not
                    // catch, such as non-Exception errors, by emitting the same empty ERROR
                    // holder; cause is not used.
                    emit(Resource.Error(data = this))
                    Logger2.d("Package preset api error", Throwable(this.toString()))
                }
        }
    }
