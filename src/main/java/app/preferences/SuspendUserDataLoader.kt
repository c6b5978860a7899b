/*
 * Declares a suspending lookup of the stored user data preference, which may be null.
 */
package app.preferences

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

interface SuspendUserDataLoader {
    suspend fun loadUserData(): UserDataPreference?
}
