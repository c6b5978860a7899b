/*
 * Builds the delivery-hold submission as a flow that first emits a loading state, then sends the
 * request with bearer-style authorization headers through apiClient.callApi and emits one final
 * Resource chosen by the call's outcome. Success and Error outcomes go to the two mapper helpers,
 * and a Loading outcome is re-wrapped. Any exception thrown while building or sending the request,
 * or while mapping the answer, is caught and emitted as an error state.
 */
package app.dallenor.mapping

import app.auth2.AuthRepository
import app.dallenor.reschedule.DalleNorResponseState
import app.screen.compose.DataState
import app.service.contract.DalleNorService
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil as HeaderUtil

/**
 * Implements DalleNorService by sending the delivery-hold request through apiClient.callApi
 * and turning the outcome into a Resource holding a DalleNorResponseState.
 */
class DalleNorRepository(
    private val apiClient: AuthRepository,
    private val tokenStore: DataStoreManager
) : DalleNorService {
    override fun submitDalleNor(request: DalleNorRequest?) = flow<Resource<DalleNorResponseState>> {

        // This loading state is emitted before any token or network work, so collectors can show
        // progress before the request is sent.
        val dalleNorResponseState = DalleNorResponseState().apply {
            dataState = DataState.LOADING
        }
        emit(Resource.Loading(dalleNorResponseState))

        val dalleNorResponse = apiClient.callApi {
            // The token is read inside the block passed to callApi, so it is fetched when the
            // request is made, not when the flow is built.
            val tokenData = TokenProvider.getToken(tokenStore)

            // The %s becomes "locale=" plus AppConfig.locale, so a locale of en_US ends the URL
            // with "?locale=en_US".
            val url = String.format(
                "${AppConfig.baseUrl}/api/molws/v2/preference/delivery?%s",
                "locale=" + AppConfig.locale
            )
            val headers = mutableMapOf<String, String>()
            // The token type and access token are joined by one space, so "Bearer" and "abc" give
            // "Bearer abc".
            headers["Authorization"] = "${tokenData.tokenType} ${tokenData.accessToken}"
            headers["Content-Type"] = "application/json"
            // also puts the Accept and transactionSrc headers
            headers["transId"] = HeaderUtil.putPairsAndGetId(
                "Accept",
                "application/json",
                "transactionSrc",
                "MOBILE",
                headers
            )
            // This is the block's last expression, so its result is what callApi returns as
            // dalleNorResponse.
            apiClient.apiService.submitDalleNor(url, headers, request)
        }

        val finalState = when (dalleNorResponse) {
            is Resource.Success -> {
                dalleNorResultMapper(dalleNorResponse)
            }

            is Resource.Error -> {
                dalleNorErrorMapper(dalleNorResponse)
            }

            is Resource.Loading -> {
                // A Loading outcome keeps whatever data it carries, wrapped in a new state marked
                // LOADING.
                val loadingState = DalleNorResponseState(dalleNorResponse.data).apply {
                    dataState = DataState.LOADING
                }
                Resource.Loading(loadingState)
            }
        }
        // The flow emits exactly two values on the normal path: the initial loading state and this
        // mapped result.
        emit(finalState)
    }.catch {

        // catch only sees exceptions from upstream, which is the whole flow block above. It does
        // not see exceptions thrown by a collector.
        val errorState = DalleNorResponseState().apply {
            dataState = DataState.ERROR
        }

        val message =
            errorState.dalleNorResponse?.response?.message
        // toString() on a null code gives the text "null", not a null value.
        val code =
            errorState.dalleNorResponse?.response?.code.toString()
        emit(
            Resource.Error(
                data = errorState,
                message = message,
                errorCode = code
            )
        )


    }

    /** The service's answer as a success, or as an error when it lists errors (DalleNorResultMapper). */
    @Suppress("UNCHECKED_CAST")
    private fun dalleNorResultMapper(response: Resource<DalleNorResponse>) =
        DalleNorResultMapper(response, response).invoke() as Resource<DalleNorResponseState>

    /** A failed call as an error state with the first error's code and message (DalleNorErrorMapper). */
    @Suppress("UNCHECKED_CAST")
    private fun dalleNorErrorMapper(response: Resource<DalleNorResponse>) =
        DalleNorErrorMapper(response, response).invoke() as Resource<DalleNorResponseState>
}
