/*
 * Holds the API access object and data store that NorneLinFlow2 reads tokens from and calls
 * through.
 */
package app.nornelin

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager

class NorneLinRepository2(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager
) {

}
