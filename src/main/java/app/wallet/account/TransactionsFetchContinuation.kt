/*
 * Runs one wallet-transactions request as a flow step. It first emits LOADING, then builds a
 * bearer token and sends the call through the repository's client, using
 * AuthorizedRequestContinuation as the request block. The wrapped response is then mapped into one
 * more emission. A shared Ref holds the current TransactionsResponseData so the mapping helpers
 * can replace it. An Exception thrown by the token lookup, the call or the mapping ends in an
 * ERROR emission instead of propagating.
 */
package app.wallet.account

import app.nav.Logger2
import app.screen.compose.DataState
import app.support.TokenProvider
import androidx.compose.foundation.shape.HeaderBuilder
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import meltevex.TransactionsResponseData
import retrofit2.Response
import unnamed.PreferenceUtil as HeaderMaps

class TransactionsFetchContinuation(
    private val repository: TransactionsRepository,
    private val request: WalletAccountRequest,
) {
    suspend fun invoke(
        collector: FlowCollector<Resource<TransactionsResponseData>>,
    ) {
        // The Ref is handed to ResourceTask and WalletTransactionsErrorSupplier, so they can
        // replace the response object that this method emits.
        val result = Ref.ObjectRef<TransactionsResponseData>()
        result.element = TransactionsResponseData()

        result.element.dataState = DataState.LOADING
        // Emitted before any network work, so a collector normally sees LOADING followed by one
        // result.
        collector.emit(Resource.Loading(result.element))

        try {
            val bearer = TokenProvider.getToken(repository.dataStore)
            // For example, tokenType "Bearer" and accessToken "abc" give "Bearer abc", which is
            // sent as the Authorization header.
            val token = bearer.tokenType + " " + bearer.accessToken
            val response =
                repository.client.callApi(
                    useToken = true,
                    block = AuthorizedRequestContinuation(repository, token, request),
                )

            collector.emit(
                when (response) {
                    is Resource.Success ->
                        ResourceTask(result, response, response, 0).invoke() as Resource<TransactionsResponseData>
                    is Resource.Error ->
                        WalletTransactionsErrorSupplier(result, response, response).invoke()
                    is Resource.Loading -> {
                        // A Loading result from the client keeps its data, wrapped again and
                        // marked LOADING.
                        result.element = TransactionsResponseData(response.data)
                        result.element.dataState = DataState.LOADING
                        Resource.Loading(result.element)
                    }
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()

            result.element = TransactionsResponseData()
            result.element.dataState = DataState.ERROR
            collector.emit(
                Resource.Error(
                    data = result.element,
                ),
            )
            Logger2.d("Get available transactions of wallet account api error", Throwable(result.element.toString()))
        }
    }

    /**
     * Request block passed to callApi; each invocation builds a fresh header map and sends the
     * request body with it.
     */
    class AuthorizedRequestContinuation(
        private val repository: TransactionsRepository,
        private val authorization: String,
        private val request: WalletAccountRequest,
    ) : suspend () -> Response<WalletAccountTransactionsResponse> {
        override suspend fun invoke(): Response<WalletAccountTransactionsResponse> {
            val headers =
                HeaderBuilder
                    .headersOf(
                        "Authorization", authorization,
                        "Content-Type", "application/json",
                    )

            // Adds the remaining headers; the returned value is sent as the transId header.
            headers["transId"] = HeaderMaps.putPairsAndGetId(
                "Accept", "application/json",
                "transactionSrc", "MOBILE",
                headers,
            )

            return repository.client.apiService.getWalletTransactions(
                headers = headers,
                data = request,
            )
        }
    }
}
