/*
 * Bundles the API manager and data store that NorneLinLoadFlow reads.
 */
package app.nornelin

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class NorneLinRepository3(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager
)
