/*
 * Bundles the auth repository and data store that StoreSessionFlow reads together.
 */
package app.profile.session

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class SessionApiHolder(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager
)
