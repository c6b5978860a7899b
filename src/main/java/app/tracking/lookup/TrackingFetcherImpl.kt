/*
 * Fetches shipment details for a tracking number by passing it to the repository and returning
 * that flow unchanged.
 */
package app.tracking.lookup

import app.shipmentdetails.ShipmentDetailsRepository
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import shipment.detail.GetShippingDetailResponseData

class TrackingFetcherImpl(
    private val service: ShipmentDetailsRepository
) : TrackingFetcher {
    /**
     * Declared as an operator, so callers can write fetcher(trackingNumber).
     */
    override fun invoke(trackingNumber: String): Flow<Resource<GetShippingDetailResponseData>> =
        service.fetchShipmentDetails(trackingNumber)
}
