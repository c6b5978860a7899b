/*
 * Implements PromoService's discount call as a cold flow. Each collection reads the token data and
 * id token from the data store, sends the request with static headers through the auth client's
 * callApi, and emits one resource. Success and Error pass through unchanged. A Loading response
 * and any exception both become an Error holding PromoDiscountData marked ERROR.
 */
package app.payment2

import app.auth.token.AuthTokens
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.service.contract.PromoService
import app.service.contract.SessionDataStoreRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.auth2.AuthRepository
import promo.PromoDiscountData
import app.support.TokenProvider
import unnamed.PreferenceUtil

internal class PromoDiscountRepository(
    private val client: AuthRepository,
    private val dataStore: DataStoreManager
) : PromoService, SessionDataStoreRepository(dataStore) {

    override fun applyPromoDiscount(request: PromoDiscountRequest): Flow<Resource<*>> {
        return flow {
            // Tokens are read inside the flow, so nothing is sent until a collector subscribes,
            // and the catch below also covers failures in these reads.
            val tokenData = TokenProvider.getTokenData(dataStore)
            val idToken = AuthTokens.getIdToken(dataStore)
            val response = client.callApi {
                client.apiService.applyPromoDiscount(
                    headers = PreferenceUtil.getStaticUPSHeaders(tokenData, idToken),
                    request = request
                )
            }

            when (response) {
                is Resource.Success -> {
                    emit(response)
                }

                is Resource.Error -> {
                    emit(response)
                }

                is Resource.Loading -> {
                    // Unlike the state ErrorEmitter builds, this one keeps the Loading response's
                    // data.
                    val state = PromoDiscountData(data = response.data)
                    state.setDataState(DataState.ERROR)
                    emit(Resource.Error(data = state))
                }
            }
        }.catch(ErrorEmitter())
    }
}
