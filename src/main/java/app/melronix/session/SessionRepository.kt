/*
 * Calls the shared-session endpoints with the stored token and builds the header maps they need.
 * Each header builder starts from the same token-based map, sets a JSON content type, takes a
 * transId from HeaderUtils and then sets a KeyName that names which session data is meant. The
 * fetch methods pick a builder, make the call through the auth repository and reduce its result to
 * a SessionData. SessionLoader calls buildSessionHeaders on the companion without an instance.
 */
package app.melronix.session

import app.auth2.AuthRepository
import app.preferences.taldarel.ParamMaps
import app.screen.compose.DataState
import app.session2.SessionData
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest as MelroNixSharedSessionRequest
import unnamed.PreferenceUtil as HeaderUtils

class SessionRepository(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager,
    userPrefsRepository: UserPrefsRepositoryImpl
) {
    /**
     * Opens the shared session of a shipment with the stored token, under the CORE_SHIPMENT_DATA
     * key.
     */
    suspend fun fetchHybridSession(request: SharedSessionRequest): Resource<SessionData> {
        val token = TokenProvider.read(dataStoreManager)
        // Passing false selects the CORE_SHIPMENT_DATA key, and true would select LORE_IMS_DATA.
        val headers = buildHeadersForKey("${token.tokenType} ${token.accessToken}", false)
        return toSessionData(apiManager.callApi { apiManager.apiService.createSharedSession(headers, request) })
    }

    /**
     * Opens the shared session for paying with a carrier account, under the
     * PPC_SESSION_KEY_MOBILE key.
     */
    suspend fun fetchRawHybridSession(request: MelroNixSharedSessionRequest): Resource<SessionData> {
        val token = TokenProvider.read(dataStoreManager)
        val headers = buildHeaders("${token.tokenType} ${token.accessToken}")
        return toSessionData(apiManager.callApi { apiManager.apiService.shareSessionMelroNix(headers, request) })
    }

    /** Wraps the answer in a SessionData whose state follows the kind of result. */
    private fun toSessionData(resource: Resource<*>): Resource<SessionData> {
        // The safe cast yields null when data is missing or of another type, so response can be
        // null even on success.
        val data = SessionData().also { it.response = resource.data as? SharedSessionResponse }
        // Used as an expression without else, this when has to list every Resource kind.
        return when (resource) {
            is Resource.Success -> Resource.Success(resource.responseCode, data.also { it.dataState = DataState.SUCCESS }, resource.headers)
            is Resource.Error -> Resource.Error(resource.responseCode, data.also {
                it.dataState = DataState.ERROR
                it.message = resource.message
                it.errorCode = resource.errorCode
            }, resource.message, resource.errorCode)
            is Resource.Loading -> Resource.Loading(data.also { it.dataState = DataState.LOADING })
        }
    }

    companion object {
        fun buildHeaders(accessToken: String): LinkedHashMap<String, String> {
            // All four builders begin with this same pairMap call, so they differ only in KeyName
            // and, for session headers, in sessionId.
            val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                it["Content-Type"] = "application/json"
                // transId is assigned after putPairsAndGetId returns, so it replaces any transId
                // that call may have put into the map.
                it["transId"] = HeaderUtils.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", it)
                it["KeyName"] = "PPC_SESSION_KEY_MOBILE"
            }
            return headers
        }

        /**
         * isHoldForPickup true gives LORE_IMS_DATA, the same KeyName buildLoreHeaders sets, and
         * false gives CORE_SHIPMENT_DATA.
         */
        fun buildHeadersForKey(accessToken: String, isHoldForPickup: Boolean): LinkedHashMap<String, String> {
            val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                it["Content-Type"] = "application/json"
                it["transId"] = HeaderUtils.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", it)
                it["KeyName"] = if (isHoldForPickup) "LORE_IMS_DATA" else "CORE_SHIPMENT_DATA"
            }
            return headers
        }

        fun buildLoreHeaders(accessToken: String): LinkedHashMap<String, String> {
            val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                it["Content-Type"] = "application/json"
                it["transId"] = HeaderUtils.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", it)
                it["KeyName"] = "LORE_IMS_DATA"
            }
            return headers
        }

        /**
         * Used by SessionLoader, which passes the id cut from the sharedsession cookie; an empty
         * id is still sent as an empty sessionId header.
         */
        fun buildSessionHeaders(accessToken: String, sessionId: String): LinkedHashMap<String, String> {
            val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                it["Content-Type"] = "application/json"
                it["transId"] = HeaderUtils.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", it)
                it["KeyName"] = "DOAPP_RESPONSE_SESSION_KEY_MOBILE"
                it["sessionId"] = sessionId
            }
            return headers
        }
    }
}
