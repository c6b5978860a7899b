/*
 * Exposes a premium upgrade as a cold flow that emits a loading state, makes one authorized API
 * call and emits one mapped result. The call's Resource goes to a success mapper or an error
 * callback, and any exception thrown upstream becomes an error emission in catch.
 */
package app.premium2

import app.account.flows.PreferenceUpdateCallback
import app.auth2.AuthRepository
import app.ralvabex.UpgradeEventHolder
import app.screen.compose.DataState
import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumUpgradeRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import unnamed.PreferenceUtil.putPairsAndGetId

class PremiumUpgradeRepository(
    private val apiHelper: AuthRepository,
    private val tokenStore: DataStoreManager,
) : PremiumUpgradeSource {
    override fun loadPremiumUpgrade(
        locale: String,
        request: PremiumUpgradeRequest
    ): Flow<Resource<UpgradeEventHolder>> = flow<Resource<UpgradeEventHolder>> {
        // Held in a var because the Loading branch below replaces it with a holder built from the
        // response data.
        var holder = UpgradeEventHolder()
        holder.dataState = DataState.LOADING
        emit(Resource.Loading(holder))

        val response = apiHelper.callApi {
            val tokenResult = TokenProvider.fetchToken(tokenStore)
            val headersMap = LinkedHashMap<String, String>()

            // Passes the token type, a space and the access token with the Authorization key, so
            // that header is written into headersMap.
            AuthHeaderBuilder.putJoined(
                tokenResult.tokenType, " ", tokenResult.accessToken,
                "Authorization", headersMap,
            )
            headersMap.apply {
                put("Content-Type", "application/json")
                put("locale", locale)
                // The transId value is whatever putPairsAndGetId returns; the same map is handed
                // to it along with the Accept and transactionSrc pairs.
                put(
                    "transId",
                    putPairsAndGetId(
                        "Accept", "application/json",
                        "transactionSrc", "MOBILE",
                        headersMap
                    )
                )
                put("PlatformType", "XK")
            }
            apiHelper.apiService.upgradeToPremium(headersMap, request)
        }

        // The holder is wrapped in a Ref so the mapper and the callback both receive the same
        // object.
        val ref = Ref.ObjectRef<UpgradeEventHolder>().apply { element = holder }
        @Suppress("UNCHECKED_CAST")
        val responseState: (Resource<UpgradeEventHolder>) = when (response) {
            is Resource.Success -> PremiumUpgradeResultMapper(ref, response, response).invoke() as Resource<UpgradeEventHolder>
            is Resource.Error -> PreferenceUpdateCallback(3, ref, response).invoke() as Resource<UpgradeEventHolder>
            is Resource.Loading -> {
                holder = UpgradeEventHolder(response.data)
                holder.dataState = DataState.LOADING
                Resource.Loading(holder)
            }

        }
        emit(responseState)
    }.catch {
        // Exceptions are reported through a new holder marked ERROR, not the one emitted earlier,
        // and the message and code are read from that new holder.
        val holder = UpgradeEventHolder()
        holder.dataState = DataState.ERROR
        val message = holder.upgradeEvent?.response?.message
        val code = holder.upgradeEvent?.response?.code
        emit(Resource.Error(null, holder, message, code.toString()))
    }
}
