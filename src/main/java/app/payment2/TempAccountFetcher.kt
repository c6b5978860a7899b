/*
 * Supplies the body of a flow of Resource<TempAccountViewState> that creates a temporary account.
 * It is built from the repository, the request and a source id, which is sent as the transaction
 * id. Collecting runs invoke. It reads both tokens from the repository's data store, calls
 * createTemporaryAccount through the repository's tempAccountApi, and maps the response into a new
 * view state whose DataState records the outcome.
 */
package app.payment2

import app.nav.Logger2
import app.auth.token.AuthTokens
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.support.ThrowableUtils as AppUtilsKt
import app.support.TokenProvider
import payment.TempAccountViewState
import unnamed.PreferenceUtil
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse

class TempAccountFetcher(
    private val repository: TempAccountRepositoryImpl,
    private val request: GetTempAccountRequest,
    private val sourceId: String
) : suspend (FlowCollector<Resource<TempAccountViewState>>) -> Unit {

    /**
     * Emits a Loading resource first, then at most one result; failures are rethrown to the
     * caller after logging.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<TempAccountViewState>>) {
        val dataStore = repository.dataStore
        val state = TempAccountViewState()
        // Loading is emitted before any token read or network call, so a collector sees it even
        // when the request then fails.
        state.setDataState(DataState.LOADING)
        collector.emit(Resource.Loading(data = state))
        try {
            val token = TokenProvider.getTokenData(dataStore)
            val idToken = AuthTokens.getIdToken(dataStore = dataStore)
            val response = repository.tempAccountApi.callApi(
                block = {
                    repository.tempAccountApi.apiService.createTemporaryAccount(
                        headers = PreferenceUtil.getStaticUPSHeaders(
                            token,
                            idToken
                        ),
                        temporaryAccountRequest = this.request,
                        transactionId = sourceId
                    )
                }
            )
            // Null data in Success or Error is replaced by an empty GetTempAccountResponse, so the
            // view state is never built on null. Error also copies the message into the state and
            // keeps responseCode and errorCode.
            val result = when (response) {
                is Resource.Success -> Resource.Success(TempAccountViewState(response.data ?: GetTempAccountResponse()).apply { setDataState(DataState.SUCCESS) })
                is Resource.Error -> Resource.Error(response.responseCode, TempAccountViewState(response.data ?: GetTempAccountResponse()).apply { setDataState(DataState.ERROR); message = response.message }, response.message, response.errorCode)
                is Resource.Loading -> {
                    // A Loading response is reported as an Error carrying only its response code,
                    // while its state stays LOADING rather than ERROR.
                    val errState = TempAccountViewState(response.data ?: GetTempAccountResponse())
                    errState.setDataState(DataState.LOADING)
                    Resource.Error(response.responseCode, errState)
                }
            }
            // Anything thrown before this emit, including token reads, is logged and rethrown
            // to the caller.
            collector.emit(result)
        } catch (e: Exception) {
            // Failures after the loading state are logged and rethrown so the caller can handle them.
            Logger2.logd(AppUtilsKt.getTruncatedClassName(e), e)
            throw e
        }
    }

}
