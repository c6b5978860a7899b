/*
 * Reads the user data preference from UserSessionStore, suspending while it does, and returns that
 * result, null included.
 */
package app.preferences

import app.service.contract.UserSessionStore
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class SuspendUserDataLoaderImpl(
    private val repository: UserSessionStore
) : SuspendUserDataLoader {
    override suspend fun loadUserData(): UserDataPreference? =
        repository.getUserDataPreference()
}
