package app.service.contract

import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import flow.FlowBuilder

/**
 * Unlike getPreference, the token flow for a domain code is non-null.
 */
interface ConsentRepository : UserSessionStore {

    fun getTokenPreference(domainCode: String): PreferenceStringFlow
    fun getTokenSource(): FlowBuilder
    suspend fun loadDeviceToken()
}
