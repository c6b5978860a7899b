/*
 * Session-store contract whose single no-argument call emits Resource-wrapped AddressBookData.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.address.model2.AddressBookData

interface StatusService : UserSessionStore {
    /**
     * Returns a Flow stream.
     */
    fun fetchStatus(): Flow<Resource<AddressBookData>>
}
