/*
 * Declares the contract for sending a requester's contact details for one tracking number,
 * answered as a flow of Resource-wrapped redelivery data.
 */
package usecase2

import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.util.Resource
import app.address.model2.RedeliverToAddressData
import kotlinx.coroutines.flow.Flow

interface RequesterContactUpdater {
    fun updateRequesterContact(
        requesterContactInfo: RequesterContactInfo,
        trackingNumber: String
    ): Flow<Resource<RedeliverToAddressData>>
}
