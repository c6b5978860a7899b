/*
 * Implements TrackingRepository by passing the tracking number, country code and postal code
 * unchanged, in that order, to submitPayload on the given StringPayloadService and returning its
 * Flow as is.
 */
package app.tracking

import app.ixbedor.DeliveryPhotoResponseState
import app.service.contract.StringPayloadService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class TrackingRepositoryImpl(val api: StringPayloadService) : TrackingRepository {
    override fun trackShipment(
        trackingNumber: String,
        countryCode: String,
        postalCode: String
    ): Flow<Resource<DeliveryPhotoResponseState>> {
        return api.submitPayload(trackingNumber, countryCode, postalCode)
    }
}
