/*
 * Runs the label recovery request as a cold flow. Each collection first emits a loading resource
 * around a fresh DorroLioStateHolder, then runs the authorized recoverLabel call through
 * AuthRepository.callApi. It then emits one more resource mapped from the result: DorroLioResult
 * handles success, DorroLioErrorResult handles errors, and a loading response is rewrapped with
 * its data. Exceptions become an error resource with an ERROR-state holder, either in the inner
 * catch or in the flow-level catch.
 */
package dorrolio.repository

import app.auth2.AuthRepository
import app.nav.Logger2 as Logger
import app.screen.compose.DataState
import app.service.contract.SessionDataStoreRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.getTruncatedClassName
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import label.ui.DorroLioStateHolder

/**
 * Repository implementation for label recovery operations.
 */
class DorroLioRepository(
    private val client: AuthRepository,
    private val tokenStore: DataStoreManager,
    userPrefsRepository: UserPrefsRepositoryImpl
) : SessionDataStoreRepository(tokenStore), DorroLioApi {

    override fun requestDorroLio(request: DorroLioRequest): Flow<Resource<DorroLioStateHolder>> =
        flow<Resource<DorroLioStateHolder>> {
            // A fresh holder marked LOADING is emitted before any network work, so collectors can
            // show progress at once.
            val stateHolder = DorroLioStateHolder()
            stateHolder.setDataState(DataState.LOADING)
            emit(Resource.Loading(stateHolder))

            // Stays null until a when branch or the catch block assigns it; the final emit sends
            // it only when it is non-null.
            var result: Resource<DorroLioStateHolder>? = null
            try {
                val response = client.callApi {
                    val token = TokenProvider.TokenStoreReader.readToken(tokenStore)
                    val headers = LinkedHashMap<String, String>()
                    // Token type and access token are joined by a space, so a token type of Bearer
                    // and an access token of abc give Bearer abc.
                    headers["Authorization"] = "${token.tokenType} ${token.accessToken}"
                    headers["Content-Type"] = "application/json"
                    headers["Accept"] = "*/*"
                    headers["transactionSrc"] = "MOBILE"
                    headers["transId"] = request.transId.toString()
                    headers["locale"] = AppConfig.locale
                    headers["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                    client.apiService.recoverLabel(headers, request)
                }
                when (response) {
                    is Resource.Success -> {
                        DorroLioResult(response, response).let { result = it.invoke() as Resource<DorroLioStateHolder> }
                    }
                    is Resource.Error -> {
                        DorroLioErrorResult(response, response).let { result = it.invoke() as Resource<DorroLioStateHolder> }
                    }
                    is Resource.Loading -> {
                        val loadingStateHolder = DorroLioStateHolder(response.data).apply {
                            setDataState(DataState.LOADING)
                        }
                        result = Resource.Loading(loadingStateHolder)
                    }
                }
            } catch (e: Exception) {
                // Any Exception from the request or from mapping its response ends here as an
                // error resource with no message; the exception itself is only logged.
                val errorStateHolder = DorroLioStateHolder()
                errorStateHolder.setDataState(DataState.ERROR)
                result = Resource.Error(data = errorStateHolder)
                Logger.d(getTruncatedClassName(e), e)
            }
            result?.let { emit(it) }
        }.catch {
            DorroLioStateHolder().run { 
                setDataState(DataState.ERROR)
                emit(Resource.Error(data = this))
            }
            Logger.d(getTruncatedClassName(it), it)
        }
}
