/*
 * Declares a callable lookup that streams cancel-delivery view state for a possibly null tracking
 * number.
 */
package usecase2

import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface TrackingLookup {
    operator fun invoke(trackingNumber: String?): Flow<Resource<CancelDeliveryViewState>>
}
