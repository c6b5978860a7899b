package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import flow.FlowUtils

class SessionIdRepository {
	companion object {
		/**
		 * Both reads take only the first value and turn null into an empty string.
		 */
		suspend fun readKnownIdToken(dataStore: DataStoreManager): String {
			return FlowUtils.firstValue(dataStore.getSecureString("known_auth0_id_token")) ?: ""
		}

		suspend fun readKnownRefreshToken(dataStore: DataStoreManager): String {
			return FlowUtils.firstValue(dataStore.getSecureString("known_auth0_refresh_token")) ?: ""
		}
	}
}
