/*
 * Gives the delete-session flow its API client and data store.
 */
package app.profile.session

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class DeleteSessionRepository(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager
) {
}
