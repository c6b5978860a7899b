/*
 * Supplies the user data preference by handing this repository to UserSessionRepository's shared
 * fetch routine. The superclass is built on the same DataStoreManager, which that routine can
 * reach through the passed instance.
 */
package app.lordara

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.service.contract.SessionDataStoreRepository
import app.service.contract.UserSessionRepository

class UserDataLoader(
    private val api: AuthRepository,
    private val ds: DataStoreManager,
) : SessionDataStoreRepository(ds) {

    override suspend fun getUserDataPreference(): UserDataPreference =
        UserSessionRepository.fetchUserPreferenceInternal(this)
}
