/*
 * Submits requester contact info with a flow string, emitting Resource-wrapped
 * RedeliverToAddressData.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.address.model2.RedeliverToAddressData

interface RequesterContactService {
    fun submitRequesterContact(info: RequesterContactInfo, flow: String): Flow<Resource<RedeliverToAddressData>>
}
