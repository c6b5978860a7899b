/*
 * Submits an account-maintenance request as a flow of Resource states: a loading holder first,
 * then the mapped outcome of the network call. submitAccountMaintenance records the payload in
 * lastPayload, builds request headers from the stored token and session id, calls the API on the
 * IO dispatcher, and maps the response through AccountService. melroNixMaintenanceFlow replays the
 * last payload, so it yields an error until a submit flow has been collected. Any exception thrown
 * in the flow becomes Resource.Error with code "-1".
 */
package billing.account

import app.auth2.AuthRepository
import app.melronix.AccountMaintenanceFlowProvider
import app.screen.compose.DataState
import app.support.SessionIdRepository
import app.support.TokenProvider
import melronix.AccountMaintenanceHolder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceRequest
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import text.StringJoiner
import unnamed.PreferenceUtil
import app.screen.compose.mapResource

class AccountMaintenanceRepositoryImpl constructor(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : AccountMaintenanceFlowProvider {
    /** The request of the last submitAccountMaintenance, which the maintenance step sends again. */
    private var lastPayload: AccountMaintenanceRequest? = null

    /**
     * When no payload has been stored, this returns a one-item flow holding Error "-1". Otherwise
     * it builds a new submit flow for the stored payload, which sends the request again.
     */
    override fun melroNixMaintenanceFlow() = lastPayload?.let { submitAccountMaintenance(it) }
        ?: flowOf<Resource<AccountMaintenanceHolder>>(Resource.Error(errorCode = "-1"))

    override fun submitAccountMaintenance(payload: AccountMaintenanceRequest)=
        flow<Resource<AccountMaintenanceHolder>> {
            // This runs when the flow is collected, not when submitAccountMaintenance is called,
            // so a flow that is never collected leaves the earlier payload in place.
            lastPayload = payload
            emit(
                Resource.Loading(AccountMaintenanceHolder(null).apply {
                    dataState = DataState.LOADING
                })
            )
            val tokenResponse = TokenProvider.getToken(dataStore)
            // The token type, a space and the access token are passed to StringJoiner.join, and
            // the result becomes the Authorization header value.
            val tokenAccess = StringJoiner.join(tokenResponse.tokenType, " ", tokenResponse.accessToken)
            val sessionId = SessionIdRepository.getSessionId(dataStore)
            val response: Resource<AccountMaintenanceResponse> = api.callApi(false) {
                val paramsMp: HashMap<String, String> = hashMapOf(
                    "Authorization" to tokenAccess,
                    "id_token" to sessionId
                ).apply {
                    put("Content-Type", "application/json")
                    // PreferenceUtil.putPairsAndGetId receives the Accept and transactionSrc pairs
                    // along with this header map, and its return value is stored under transId.
                    val transId = PreferenceUtil.putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        this
                    )
                    put("transId", transId)
                }
                return@callApi api.apiService.submitAccountMaintenance(payload, paramsMp)
            }
            // Success and error both go through AccountService mappers built from the raw
            // response. A loading response is rewrapped as a loading holder that carries the
            // response data.
            val result = response.mapResource(
                onSuccessWithData = {
                    AccountService.mapNoResourceNotSubmitted(response)
                }, onError = {
                    AccountService.mapNoResourceErrorNotSubmitted(response)
                }, onLoading = {
                    Resource.Loading(AccountMaintenanceHolder(response.data).apply {
                        dataState = DataState.LOADING
                    })
                }
            )
            // The catch is applied after flowOn, so an exception from the token lookup, the API
            // call or the mapping reaches the collector as Error "-1".
            return@flow emit(result)
        }.flowOn(Dispatchers.IO).catch { emit(Resource.Error(errorCode = "-1")) }
}
