/*
 * Bundles the API repository, data store and user preferences used by the preset classes.
 */
package app.nornelin

import app.auth2.AuthRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager

class PresetDependencies(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager,
    val userPreferences: UserPrefsRepositoryImpl,
)
