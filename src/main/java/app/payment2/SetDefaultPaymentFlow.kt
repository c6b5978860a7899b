/*
 * Marks an account or card as the profile's default by calling makeDefaultBasicAccount. The states
 * are emitted into a FlowCollector that the caller owns. The SetDefaultPaymentUseCase supplies
 * both the API wrapper and the DataStoreManager that holds the token. An invocation emits Loading,
 * then one mapped success or failure, or an Error if an exception is caught. Exceptions raised
 * outside the try block are not handled here.
 */
package app.payment2

import app.function.unit.ProfileDefaultState
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.Logger2
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountRequest
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountRequestContainer
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter
import unnamed.PreferenceUtil

/**
 * Holds one target id. Each invoke call repeats the request for that same id.
 */
class SetDefaultPaymentFlow(
    private val repository: SetDefaultPaymentUseCase,
    private val accountOrCardId: String,
) {

    /**
     * Must be called from a flow builder or another collector context, because it only emits into
     * the given collector and returns nothing.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<ProfileDefaultState>>,
    ) {
        val loadingData = ProfileDefaultState()
        loadingData.dataState = DataState.LOADING
        collector.emit(Resource.Loading(data = loadingData))
        try {
            // The token is read inside callApi, so each call uses the token stored at that moment.
            // Unlike the payment submit, no Cookie header is sent.
            val response = repository.repository.callApi {
                val tokenData = TokenProvider.getTokenData(repository.dataStore)
                val map: MutableMap<String, String> =
                    mutableMapOf(
                        "Authorization" to tokenData.tokenType + " " + tokenData.accessToken,
                        "Content-Type" to "application/json",
                    )
                // Adds the Accept and transactionSrc headers and yields the transaction id
                val cannedTransactionId: String = PreferenceUtil.putPairsAndGetId(
                    "Accept",
                    "*/*",
                    "transactionSrc",
                    "MOBILE",
                    map,
                )
                // transId comes from the id returned by PreferenceUtil.putPairsAndGetId, not from
                // a caller argument.
                map["transId"] = cannedTransactionId
                map["locale"] = AppConfig.locale
                map["X-UPSCPC-REST-App-Id"] = "YOUR_APP_ID"
                // The id is sent as accountKey, wrapped in the container type that the endpoint's
                // body parameter expects.
                val containerRequest = ProfileMakeDefaultBasicAccountRequestContainer(
                    ProfileMakeDefaultBasicAccountRequest(
                        accountKey = accountOrCardId,
                    ),
                )
                repository.repository.apiService.makeDefaultBasicAccount(
                    headers = map,
                    profileMakeDefaultBasicAccountRequestContainer = containerRequest,
                )
            }

            // On success, only resp.data goes to makeDefaultModelMapper. On failure,
            // succeedFlowAndroid receives the full response to build the state.
            val transform: (Resource<ProfileMakeDefaultBasicAccountResponse>) -> Resource<ProfileDefaultState> =
                { resp ->
                    resp.succeedFlow(
                        {
                            makeDefaultModelMapper(
                                actualProfileMakeDefaultBasicAccountResponse = resp.data,
                            )
                        },
                        {
                            succeedFlowAndroid(
                                resp,
                            )
                        },
                    )
                }
            collector.emit(
                transform(
                    response,
                ),
            )
        } catch (ex: Exception) {
            // Any exception from the token read, header setup, API call or mapping produces a new
            // ERROR-state ProfileDefaultState before it is reported.
            Logger2.d("Exception in Payment Set Default  :" + ex.message)
            val errorData = ProfileDefaultState()
            errorData.dataState = DataState.ERROR
            collector.emit(Resource.Error(data = errorData))
            ErrorReporter.logException(ex.getTruncatedClassName(), ex)
        }
    }
}
