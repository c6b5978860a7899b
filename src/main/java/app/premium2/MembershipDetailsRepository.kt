/*
 * Loads membership promotion details as a flow of Resource states wrapped in a
 * PromoCodeEventHolder. It first emits Loading, then runs one authorised call through
 * AuthRepository.callApi with headers built from the stored token and the locale. It then emits a
 * single result mapped from the wrapper's Success, Error or Loading. Exceptions thrown upstream
 * are turned into one Error by the catch operator.
 */
package app.premium2

import app.auth2.AuthRepository
import app.premium.PremiumPromoCodeRequest
import app.ralvabex.PromoCodeEventHolder
import app.screen.compose.DataState
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class MembershipDetailsRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : MembershipDetailsSource {

    override fun loadMembershipDetails(
        locale: String,
        request: PremiumPromoCodeRequest?
    ): Flow<Resource<PromoCodeEventHolder>> = flow {
        // The same holder instance emitted here as Loading is mutated and emitted again on Success
        // or Error, so a collector that keeps the first emission sees its fields change.
        var state = PromoCodeEventHolder()
        state.dataState = DataState.LOADING
        emit(Resource.Loading(state))

        // The token read and the header building run inside the block given to callApi, so they
        // are part of the wrapped call.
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
            // The transId header takes the return value of PreferenceUtil.putPairsAndGetId, which
            // also receives the Accept and transactionSrc pairs and the header map.
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Accept", "application/json", "transactionSrc", "MOBILE", headers
            )
            api.apiService.getPromotionDetails(headers, request)
        }

        emit(
            when (response) {
                is Resource.Success -> {
                    state.promoCodeEvent = response.data
                    state.dataState = DataState.SUCCESS
                    Resource.Success(response.responseCode, state)
                }

                is Resource.Error -> {
                    state.dataState = DataState.ERROR
                    Resource.Error(
                        responseCode = response.responseCode,
                        data = state,
                        message = response.message,
                        errorCode = response.errorCode
                    )
                }

                is Resource.Loading -> {
                    // Loading from the wrapper replaces the holder with a new one built from the
                    // response data.
                    state = PromoCodeEventHolder(response.data)
                    state.dataState = DataState.LOADING
                    Resource.Loading(state)
                }
            }
        )
    }.catch {
        // Any upstream failure is reported as an error carrying an empty holder
        val state = PromoCodeEventHolder()
        state.dataState = DataState.ERROR
        emit(
            Resource.Error(
                data = state,
                message = state.promoCodeEvent?.response?.message,
                errorCode = state.promoCodeEvent?.response?.code.toString()
            )
        )
    }
}
