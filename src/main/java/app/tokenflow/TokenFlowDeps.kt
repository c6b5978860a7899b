/*
 * Groups the auth repository, data store and user preferences repository passed to the token flow
 * classes.
 */
package app.tokenflow

import app.auth2.AuthRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager

class TokenFlowDeps(
    val apiManager: AuthRepository,
    val ds: DataStoreManager,
    val client: UserPrefsRepositoryImpl,
)
