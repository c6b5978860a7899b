/*
 * Fulfils RequesterContactUpdater by passing both arguments to
 * RequesterContactService.submitRequesterContact and returning its flow as is.
 */
package usecase2

import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import com.galberio.mobile.android.util.Resource
import app.service.contract.RequesterContactService
import app.address.model2.RedeliverToAddressData
import kotlinx.coroutines.flow.Flow

class RequesterContactUpdaterImpl(
    private val delegate: RequesterContactService
) : RequesterContactUpdater {
    override fun updateRequesterContact(
        requesterContactInfo: RequesterContactInfo,
        trackingNumber: String
    ): Flow<Resource<RedeliverToAddressData>> {
        // No mapping or error handling is added here; the loading, success and failure states are
        // whatever the service emits.
        return delegate.submitRequesterContact(requesterContactInfo, trackingNumber)
    }

}
