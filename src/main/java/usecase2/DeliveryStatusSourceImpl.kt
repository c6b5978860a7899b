/*
 * Supplies DeliveryStatusSource's flow by returning StatusService.fetchStatus() unchanged, so the
 * inherited retrieveAddressBook reads its address book from that service.
 */
package usecase2

import com.galberio.mobile.android.util.Resource
import app.service.contract.StatusService
import app.address.model2.AddressBookData
import kotlinx.coroutines.flow.Flow

class DeliveryStatusSourceImpl(
    private val delegate: StatusService
) : DeliveryStatusSource {
    override fun invoke(): Flow<Resource<AddressBookData>> {
        return delegate.fetchStatus()
    }
}
