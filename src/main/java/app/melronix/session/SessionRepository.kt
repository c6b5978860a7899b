package app.melronix.session

import app.auth2.AuthRepository
import app.preferences.taldarel.ParamMaps
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import unnamed.PreferenceUtil as HeaderUtils

class SessionRepository(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager,
    userPrefsRepository: UserPrefsRepositoryImpl
) {
    companion object {
        /**
         * All builders share Authorization, Content-Type, transId and KeyName; only the KeyName
         * value and extra entries differ.
         */
        fun buildHeaders(accessToken: String): LinkedHashMap<String, String> {
            val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                it["Content-Type"] = "application/json"
                // The same map is passed in, so the Accept and transactionSrc pairs are written
                // into these headers and the returned id becomes transId.
                it["transId"] = HeaderUtils.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", it)
                it["KeyName"] = "PPC_SESSION_KEY_MOBILE"
            }
            return headers
        }

        /**
         * Hold-for-pickup requests reuse the LORE_IMS_DATA key that buildLoreHeaders also sets.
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
         * The session id is sent verbatim; an empty id still adds a "sessionId" entry.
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
