/*
 * Requests a premium renewal and reports it as a flow of Resource states around a
 * RenewalEventHolder. It emits Loading first, then sends one call through AuthRepository.callApi
 * with the token-based Authorization parts, content type, locale, transId and a PlatformType
 * header, and then emits one result. An HTTP success whose body lists errors is turned into an
 * Error rather than a Success. Exceptions from upstream become one Error through catch.
 */
package app.premium2

import app.auth2.AuthRepository
import app.ralvabex.RenewalEventHolder
import app.screen.compose.DataState
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class PremiumRenewalRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : PremiumRenewalSource {

    override fun loadPremiumRenewal(
        locale: String,
        request: PremiumRenewalRequest?
    ): Flow<Resource<RenewalEventHolder>> = flow {
        var state = RenewalEventHolder()
        state.dataState = DataState.LOADING
        emit(Resource.Loading(state))

        // Header building happens inside callApi's block, and entries go into a LinkedHashMap, so
        // they keep the order in which they are put.
        val response = api.callApi {
            val token = TokenProvider.TokenStoreReader.getToken(dataStore)
            val headers = LinkedHashMap<String, String>()

            AuthHeaderBuilder.build(
                tokenType = token.tokenType,
                delimitter = " ",
                accessToken = token.accessToken,
                headerKey = "Authorization",
                headers
            )
            headers["Content-Type"] = "application/json"
            headers["locale"] = locale
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Accept",
                "application/json",
                "transactionSrc",
                "MOBILE",
                headers
            )
            headers["PlatformType"] = "XK"
            api.apiService.renewPremium(headers, request)
        }

        emit(
            when (response) {
                is Resource.Success -> {
                    // A Success always gets a fresh holder built from the response body, so the
                    // holder emitted earlier as Loading is not changed here.
                    state = RenewalEventHolder(response.data)
                    // Example: errors null or empty gives SUCCESS; errors holding one entry gives
                    // ERROR, and that first entry's message and code go into the returned Error.
                    state.dataState = if (response.data?.response?.errors.isNullOrEmpty()) {
                        DataState.SUCCESS
                    } else {
                        DataState.ERROR
                    }

                    if (state.dataState == DataState.ERROR) {
                        val errors = response.data?.response?.errors.orEmpty()
                        val error = errors.getOrElse(0) { Errors("", "") }
                        // The wrapper's responseCode is kept even though the body reports errors.
                        Resource.Error(response.responseCode, state, error.message, error.code)
                    } else {
                        Resource.Success(response.responseCode, state)
                    }
                }

                is Resource.Error -> {
                    // The API wrapper's error carries the server's message and code itself (its
                    // data is null), so both are passed on from it.
                    state.dataState = DataState.ERROR
                    Resource.Error(
                        responseCode = response.responseCode,
                        data = state,
                        message = response.message,
                        errorCode = response.errorCode
                    )
                }

                is Resource.Loading -> {
                    // Loading from the wrapper replaces the holder with a new one built from its
                    // data, as Success does.
                    state = RenewalEventHolder(response.data)
                    state.dataState = DataState.LOADING
                    Resource.Loading(state)
                }
            }
        )
    }.catch {
        // Any upstream failure is reported as an error carrying an empty holder
        val state = RenewalEventHolder()
        // The Error built here has no responseCode argument, unlike the branches above.
        state.dataState = DataState.ERROR
        emit(
            Resource.Error(
                data = state,
                message = state.renewalEvent?.response?.message,
                errorCode = state.renewalEvent?.response?.code.toString()
            )
        )
    }
}
