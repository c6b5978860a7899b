/*
 * Reads login token data and a session-expired flag from DataStore preferences, parsing the stored
 * JSON text with a new Jackson mapper on each call. Everything lives in the companion object
 * DataStoreReader, where three readers do the work. The alias properties return the companion
 * itself, and the alias functions forward to getTokenData or getUnknownTokenData. Missing or empty
 * text yields an empty TokenData() or false rather than an error.
 */
package app.support

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.flow.first

/**
 * The class itself has no members; callers use the companion, either by its name or through an
 * alias property.
 */
class TokenProvider {
    companion object DataStoreReader {
        // suspend helpers (use inside coroutines)
        suspend fun getTokenData(dataStore : DataStoreManager): TokenData {
            // Returned untouched when the key holds null or an empty string.
            val tokenData = TokenData()
            // Only the first emission is read, so this suspends until the store emits once; a
            // non-String value fails the cast.
            val tokenDataString = dataStore.preferenceFlow("Oauth_preference_Known").first() as String?
            if (!tokenDataString.isNullOrEmpty()) {
                val mapper = jacksonObjectMapper()
                // Malformed JSON throws from readValue to the caller instead of falling back to
                // the empty TokenData.
                return mapper.readValue(tokenDataString,TokenData::class.java)
            }
            return tokenData
        }

        /**
         * Same steps as getTokenData, against the Oauth_preference_UnKnown key.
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
         * The flag is stored as JSON text, so "true" parses to true; a missing or empty value
         * means not expired.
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

        // The other names that callers reach this reader and the two stored tokens under: the
        // signed-in user's token, and the token for a user who is not signed in.
        val reader: DataStoreReader get() = this
        /**
         * Without this JvmName, TokenStoreReader and tokenStoreReader would both get the JVM
         * getter name getTokenStoreReader and clash.
         */
        @get:JvmName("getTokenStoreReaderObject")
        val TokenStoreReader: DataStoreReader get() = this
        val tokenStoreReader: DataStoreReader get() = this
        val dataStoreReader: DataStoreReader get() = this
        val instance: DataStoreReader get() = this
        val accessor: DataStoreReader get() = this

        /**
         * From here to readTokenFromDataStore, each alias forwards to getTokenData, so changing
         * that reader changes all of them.
         */
        suspend fun getToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun readToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun read(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun readTokenData(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun fetchToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun getData(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun loadToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun provideTokenData(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun getUserToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun readUserToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun readLoggedInToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun getLoggedInTokens(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun readTokenFromDataStore(dataStore: DataStoreManager) = getTokenData(dataStore)

        /**
         * These three also just forward to getTokenData; nothing here checks whether the token is
         * valid.
         */
        suspend fun readPrimaryToken(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun tokenResponse(dataStore: DataStoreManager) = getTokenData(dataStore)
        suspend fun getValidAccessToken(dataStore: DataStoreManager) = getTokenData(dataStore)

        /**
         * Each alias from here to the end forwards to getUnknownTokenData.
         */
        suspend fun readSecondaryToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getGuestTokenData(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun fetchTokenWithoutUot(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getAppToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getValidAppToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getLoggedOutToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun readLoggedOutToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getLoggedOutTokens(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun readGuestToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
        suspend fun getGuestToken(dataStore: DataStoreManager) = getUnknownTokenData(dataStore)
    }

}
