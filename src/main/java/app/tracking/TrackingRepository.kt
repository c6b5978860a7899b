/*
 * Declares the lookup of a shipment by tracking number, country code and postal code, returning a
 * Flow of Resource-wrapped delivery photo states.
 */
package app.tracking

import app.ixbedor.DeliveryPhotoResponseState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface TrackingRepository {
    fun trackShipment(
        trackingNumber: String,
        countryCode: String,
        postalCode: String
    ): Flow<Resource<DeliveryPhotoResponseState>>
}
