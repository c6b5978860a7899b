package app.support

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.flow.first

class TokenProvider {
    companion object DataStoreReader {
        // suspend helpers (use inside coroutines)
        suspend fun getTokenData(dataStore : DataStoreManager): TokenData {
            val tokenData = TokenData()
            // first() takes only the current stored value and does not watch for later changes.
            val tokenDataString = dataStore.preferenceFlow("Oauth_preference_Known").first() as String?
            if (!tokenDataString.isNullOrEmpty()) {
                val mapper = jacksonObjectMapper()
                return mapper.readValue(tokenDataString,TokenData::class.java)
            }
            return tokenData
        }

        /**
         * Same rules as getTokenData, but reads the unknown-user preference key.
         */
        suspend fun getUnknownTokenData(dataStore : DataStoreManager): TokenData {
            val tokenData = TokenData()
            val tokenDataString =
                dataStore.preferenceFlow("Oauth_preference_UnKnown").first() as String?
            if (!tokenDataString.isNullOrEmpty()) {
                val mapper = jacksonObjectMapper()
                return mapper.readValue(tokenDataString,TokenData::class.java)
            }
            return tokenData
        }

        /**
         * The stored text must be a JSON boolean such as "true". A missing or empty value means
         * the session is not expired.
         */
        suspend fun isSessionExpired(dataStore : DataStoreManager): Boolean {
            val tokenDataString =
                dataStore.preferenceFlow("user_session_expired").first() as String?
            if (!tokenDataString.isNullOrEmpty()) {
                val mapper = jacksonObjectMapper()
                return mapper.readValue(tokenDataString,Boolean::class.java)
            }
            return false
        }
    }

}
