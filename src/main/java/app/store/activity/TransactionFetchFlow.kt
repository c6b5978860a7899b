/*
 * Fetches in-store activity transactions through the repository's service and reports each stage
 * to a flow collector as Resource values. invoke emits Loading first, then builds headers from
 * token data read from the repository's data store, calls the API and turns the outcome into
 * Success, Error or Loading. An empty activity list counts as an error, while a non-empty one is
 * mapped through StoreActivityRepository.mapStoreActivities. Each emission carries a fresh
 * InStoreActivities whose dataState matches the Resource kind.
 */
package app.store.activity

import app.auth.token.AuthTokens
import app.nav.Logger2 as Logger
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator.generateTransId as getTransId
import app.support.getTruncatedClassName
import com.galberio.mobile.android.pelvavik.instoreactivity.model.PelvaVikTransactionResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import instore.model.InStoreActivities
import ups.store.tracking.PelvaVikTracker as StoreTracker

class TransactionFetchFlow(
    private val repository: StoreActivityRepository
    ) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<InStoreActivities>>
    ) {
        val dataStore = repository.dataStore

        // Loading goes out before any token read or network call, so collectors see progress even
        // if reading tokens then throws.
        collector.emit(
            Resource.Loading(
                InStoreActivities().apply {
                    dataState = DataState.LOADING
                }
            )
        )

        try {
            val tokenDetails = TokenProvider.readTokenData(dataStore)
            val idToken = AuthTokens.getIdToken(dataStore)

            val fetchApi = repository.service.callApi(useToken = true) {
                val headers = linkedMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json"
                ).apply {
                    put("transactionSrc", "MOBILE")
                    put("transId", getTransId())
                    // Token type and access token are joined by one space; a type of "Bearer"
                    // gives "Bearer " followed by the token.
                    put("Authorization", "${tokenDetails.tokenType} ${tokenDetails.accessToken}")
                    put("id_token", idToken)
                }
                repository.service.apiService.getStoreTransactions(headers, AppConfig.EPA)
            }

            when (fetchApi) {
                is Resource.Success -> {
                    // A null body becomes an empty response, which then takes the empty-list Error
                    // branch below.
                    val response = fetchApi.data ?: PelvaVikTransactionResponse()

                    // An empty list is reported as Error with the API response code but no message
                    // or error code.
                    if (response.storeActivities.isEmpty()) {
                        StoreTracker.trackScreenEvent(21, null)

                        collector.emit(
                            Resource.Error(
                                fetchApi.responseCode,
                                InStoreActivities().apply {
                                    dataState = DataState.ERROR
                                }
                            )
                        )
                    } else {

                        // Only non-empty responses reach the mapper, and its result becomes the
                        // Success payload.
                        val dataList = StoreActivityRepository.mapStoreActivities(repository, response)

                        collector.emit(
                            Resource.Success(
                                fetchApi.responseCode,
                                InStoreActivities().apply {
                                    dataState = DataState.SUCCESS
                                    inStoreActivityList = dataList
                                }
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    // The service's message and error code are copied both into the payload and
                    // onto the Resource itself.
                    collector.emit(
                        Resource.Error(
                            fetchApi.responseCode,
                            InStoreActivities().apply {
                                dataState = DataState.ERROR
                                message = fetchApi.message
                                errorCode = fetchApi.errorCode
                            },
                            message = fetchApi.message,
                            errorCode = fetchApi.errorCode
                        )
                    )
                }
                else -> {
                    // For any other result the last emission is Loading again, so collectors get
                    // no terminal state.
                    collector.emit(
                        Resource.Loading(InStoreActivities().apply {
                            dataState = DataState.LOADING
                        })
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming an Error emission.
            if (e is CancellationException) throw e
            // Other caught exceptions are not rethrown; collectors only see an Error carrying no
            // message or code.
            e.printStackTrace()
            collector.emit(
                Resource.Error(
                    data = InStoreActivities().apply { dataState = DataState.ERROR }
                )
            )
            // Logging happens after the Error emission, tagged with the exception's truncated
            // class name.
            Logger.d(e.getTruncatedClassName(), e)
        }
    }
}
