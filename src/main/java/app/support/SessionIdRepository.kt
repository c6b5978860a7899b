/*
 * Reads and clears the Auth0 id and refresh tokens kept in secure storage. Each read takes the
 * first value emitted for the key, and a missing value becomes an empty string. load and each of
 * its aliases return the id token. deleteAll removes both keys.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import flow.FlowUtils

class SessionIdRepository {
	companion object {
		suspend fun readKnownIdToken(dataStore: DataStoreManager): String {
			return FlowUtils.firstValue(dataStore.observeSecureString("known_auth0_id_token")) ?: ""
		}

		suspend fun readKnownRefreshToken(dataStore: DataStoreManager): String {
			return FlowUtils.firstValue(dataStore.observeSecureString("known_auth0_refresh_token")) ?: ""
		}

		/** The session's id is the known id token. */
		suspend fun load(dataStore: DataStoreManager): String = readKnownIdToken(dataStore)
		suspend fun getSessionId(dataStore: DataStoreManager) = load(dataStore)
		suspend fun readSessionId(dataStore: DataStoreManager) = load(dataStore)
		suspend fun read(dataStore: DataStoreManager) = load(dataStore)
		suspend fun fetch(dataStore: DataStoreManager) = load(dataStore)
		suspend fun getIdToken(dataStore: DataStoreManager) = load(dataStore)
		/**
		 * Returns the companion itself, so callers reach the same functions through it.
		 */
		val instance get() = this

		/**
		 * Both keys are removed, so later reads return empty strings.
		 */
		suspend fun deleteAll(dataStore: DataStoreManager) {
			dataStore.removeKey("known_auth0_id_token")
			dataStore.removeKey("known_auth0_refresh_token")
		}
	}
}
