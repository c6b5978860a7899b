package app.service.contract

import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as FlowBuilder

/**
 * Unlike getPreference, the token flow for a domain code is non-null.
 */
interface ConsentRepository : UserSessionStore {

    fun getTokenPreference(domainCode: String): PreferenceStringFlow
    fun getTokenSource(): FlowBuilder<Resource<Triple<Boolean, Boolean, Boolean>>>
    suspend fun loadDeviceToken()
}
