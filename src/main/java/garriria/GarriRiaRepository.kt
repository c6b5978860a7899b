/*
 * Turns one enrollment fee request into a flow of Resource states for the UI. It first emits a
 * loading state, then runs the authorized call through the auth repository's callApi wrapper. The
 * outcome is mapped to error, loading or success, each carrying a PremiumEnrollmentFeeState built
 * from the response data. A success whose body lists errors is reported as an error, and any
 * exception thrown upstream becomes one error emission through catch.
 */
package garriria

import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse
import com.galberio.mobile.android.util.Resource
import premium.enrollment.PremiumEnrollmentFeeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.auth2.AuthRepository
import app.support.TokenProvider
import app.screen.compose.DataState
import unnamed.PreferenceUtil

/**
 * Implements GarriRiaSource, using the auth repository for the network call and the data store for
 * the saved token.
 */
class GarriRiaRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
) : GarriRiaSource {
    override fun loadEnrollmentFee(
        request: PremiumEnrollmentFeeRequest?,
        locale: String,
    ): Flow<Resource<PremiumEnrollmentFeeState>> = flow {
        // The first emission has no fee data, so collectors can show progress before the request
        // runs.
        var uiState = PremiumEnrollmentFeeState()
        uiState.dataState = DataState.LOADING
        emit(Resource.Loading(uiState))

        // The token is read from the data store each time the flow is collected, so a new collect
        // picks up a refreshed token.
        val response = api.callApi<PremiumEnrollmentFeeResponse> {
            val tokenData: TokenData = TokenProvider.getTokenData(dataStore)
            val headers = buildMap {
                // The Authorization value is the token type, a space, then the access token, e.g.
                // "Bearer abc".
                AuthHeaderBuilder.putConcatenated(tokenData.tokenType, " ", tokenData.accessToken, "Authorization", this)
                put("Content-Type", "application/json")
                put("locale", locale)
                // Adds the Accept and transactionSrc headers and returns the transaction id
                put(
                    "transId",
                    PreferenceUtil.putPairsAndGetId(
                        "Accept",
                        "application/json",
                        "transactionSrc",
                        "MOBILE",
                        this
                    )
                )
            }
            api.apiService.getGarriRia(headers, request)
        }

        emit(when (response) {
            is Resource.Error -> {
                // The state wraps whatever data the error carried, so the UI can show it alongside
                // the message.
                uiState = PremiumEnrollmentFeeState(response.data)
                uiState.dataState = DataState.ERROR
                Resource.Error(
                    message = response.message,
                    errorCode = response.errorCode,
                    responseCode = response.responseCode,
                    data = uiState
                )
            }
            is Resource.Loading -> {
                uiState = PremiumEnrollmentFeeState(response.data)
                uiState.dataState = DataState.LOADING
                Resource.Loading(uiState)
            }
            is Resource.Success -> {
                uiState = PremiumEnrollmentFeeState(response.data)
                // An HTTP success can still list business errors; only the first entry's message
                // and code are surfaced.
                if (response.data?.response?.errors.isNullOrEmpty().not()) {
                    uiState.dataState = DataState.ERROR
                    Resource.Error(
                        message = response.data?.response?.errors?.getOrNull(0)?.message,
                        errorCode = response.data?.response?.errors?.getOrNull(0)?.code,
                        responseCode = response.responseCode,
                        data = uiState
                    )
                } else {
                    uiState.dataState = DataState.SUCCESS
                    Resource.Success(responseCode = response.responseCode, data = uiState)
                }
            }
        })
    }.catch {
        // An exception has no response behind it, so the state starts fresh and the exception
        // message is preferred.
        val uiState = PremiumEnrollmentFeeState()
        uiState.dataState = DataState.ERROR
        emit(
            Resource.Error(
                message = it.message ?: uiState.feeResponse?.response?.message,
                errorCode = uiState.feeResponse?.response?.code?.toString(),
                data = uiState
            )
        )
    }
}
