package app.tracking.lookup

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import shipment.detail.GetShippingDetailResponseData

/**
 * Fetches the shipment details for a tracking number.
 */
interface TrackingFetcher {
    /**
     * Returns a flow of Resource values rather than a single result, so callers collect it.
     */
    operator fun invoke(trackingNumber: String): Flow<Resource<GetShippingDetailResponseData>>
}
