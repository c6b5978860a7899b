package app.login.session

import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Stores the user's preference, then hands the stored copy to onSaved, which puts it back into the
 * repository that asked. A failed write goes to onError when one is given, and is thrown otherwise.
 */
suspend fun saveUserPreferences(
    preference: UserDataPreference,
    dataStore: DataStoreManager,
    onError: ((Exception) -> Unit)?,
    onSaved: (UserDataPreference) -> Unit
) {
    try {
        PreferenceRepository.saveUserDataPreference(dataStore, preference)
    } catch (e: Exception) {
        onError?.invoke(e) ?: throw e
        return
    }
    onSaved(PreferenceRepository.getUserPreference(dataStore))
}
