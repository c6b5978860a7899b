package app.deliveraddress2

import app.service.contract.DeliverToAnotherAddressService
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.DeliverToAnotherAddressRequest

class DeliverToAnotherAddressRepositoryImpl(
    val api: DeliverToAnotherAddressService
) : DeliverToAnotherAddressRepository {
    /**
     * Returns the service flow directly, with no state mapping or error wrapping added here.
     */
    override fun deliverToAnotherAddress(
        request: DeliverToAnotherAddressRequest?,
        trackingNumber: String
    ) = api.submitAnotherAddress(
        request,
        trackingNumber
    )
}
