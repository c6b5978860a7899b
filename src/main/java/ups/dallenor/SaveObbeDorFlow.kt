/*
 * Emits a loading state, performs the save call through the repository's callApi with headers
 * built from stored token data and app config, then emits one final state that mirrors the call's
 * outcome. On a normal run collectors see two emissions; a thrown exception ends the flow after
 * the first.
 */
package ups.dallenor

import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import app.core.SaveObbeDorResultState
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector
import app.support.AppConfig
import app.support.TokenProvider
import unnamed.PreferenceUtil

class SaveObbeDorFlow(
    private val repository: ObbeDorRepository2,
    private val request: SaveObbeDorRequest?,
) : suspend (FlowCollector<Resource<SaveObbeDorResultState>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<SaveObbeDorResultState>>) {
        val loadingState = SaveObbeDorResultState()
        loadingState.setDataState(DataState.LOADING)
        // Loading goes out before the call, so collectors can react while the block suspends.
        collector.emit(Resource.Loading(loadingState))

        // Token lookup and header building run inside the block, so each call reads current token
        // data; a null request is passed through as it is.
        val result = repository.remoteSource.callApi(
            block = {
                val store = repository.dataStore
                val tokenData = TokenProvider.getTokenData(store)

                val headers = LinkedHashMap<String, String>().apply {
                    // Token type and access token are joined with one space, e.g. "Bearer" and
                    // "abc" give "Bearer abc".
                    put("Authorization", "${tokenData.tokenType} ${tokenData.accessToken}")
                    put("Content-Type", "application/json")
                    // The locale is read from AppConfig at call time, not taken as a parameter.
                    put("locale", AppConfig.locale)
                    // The header map itself is handed to putPairsAndGetId as this, and its return
                    // value becomes the transId header.
                    put("transId", PreferenceUtil.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        this
                    ))
                }

                repository.remoteSource.apiService.saveObbeDor(headers, request)
            }
        )

        // Every branch rewraps the raw payload in a SaveObbeDorResultState marked with the call's
        // outcome, so collectors always receive the same state type and can dispatch on it.
        val finalResource = when (result) {
            is Resource.Success -> Resource.Success(SaveObbeDorResultState(result.data).apply { setDataState(DataState.SUCCESS) })

            is Resource.Error -> Resource.Error(
                data = SaveObbeDorResultState(result.data).apply { setDataState(DataState.ERROR) },
                message = result.message,
                errorCode = result.errorCode
            )

            is Resource.Loading -> {
                // A Loading result from callApi still becomes the final emission, so a collector
                // can finish on a loading state.
                val loading = SaveObbeDorResultState(result.data)
                loading.setDataState(DataState.LOADING)
                Resource.Loading(loading)
            }
        }

        // The when covers every Resource case, so exactly one final state follows the initial
        // loading one.
        collector.emit(finalResource)
    }
}
