/*
 * Declares token access: a stored token stream per domain code, a source of three flags wrapped in
 * Resource, and a suspending token load, plus inherited session storage.
 */
package app.service.contract

import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ConsentRepository : UserSessionStore {

    fun getTokenPreference(domainCode: String): PreferenceStringFlow
    fun getTokenSource(): Flow<Resource<Triple<Boolean, Boolean, Boolean>>>
    suspend fun loadDeviceToken()
}
