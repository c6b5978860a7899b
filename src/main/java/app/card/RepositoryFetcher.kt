/*
 * Contract for a suspending fetch of the user's data preference, which may be null.
 */
package app.card

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

interface RepositoryFetcher {
    suspend fun fetch(): UserDataPreference?
}
