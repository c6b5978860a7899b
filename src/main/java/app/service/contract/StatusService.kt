package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2
import com.galberio.mobile.android.util.Resource
import app.address.model2.AddressBookData

interface StatusService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun fetchStatus(): f0_2<Resource<AddressBookData>>
}
