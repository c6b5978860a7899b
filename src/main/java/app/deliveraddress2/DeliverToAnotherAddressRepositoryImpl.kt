/*
 * Implements the address-change repository by handing the request and tracking number straight to
 * the service and returning the service's flow.
 */
package app.deliveraddress2

import app.deliveraddress.SubmitDcoState
import app.service.contract.DeliverToAnotherAddressService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest

class DeliverToAnotherAddressRepositoryImpl(
    val api: DeliverToAnotherAddressService
) : DeliverToAnotherAddressRepository {
    /**
     * The request must be non-null because !! throws otherwise; the cast is unchecked, so the
     * flow's element type is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deliverToAnotherAddress(
        request: DeliverToAnotherAddressRequest?,
        trackingNumber: String
    ) = api.submitAnotherAddress(
        request!!,
        trackingNumber
    ) as Flow<Resource<SubmitDcoState?>>
}
