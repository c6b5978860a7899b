package usecase2

import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.util.Resource
import app.cancel.delivery.CancelDeliveryApi
import kotlinx.coroutines.flow.Flow

class TrackingLookupImpl(
    private val delegate: CancelDeliveryApi
) : TrackingLookup {

    /**
     * Passes the tracking number through unchanged; a null one throws, as the delegate takes none.
     * The flow comes straight from the delegate.
     */
    override fun invoke(trackingNumber: String?): Flow<Resource<CancelDeliveryViewState>> {
        return delegate.getDeliveryStatusFlow(trackingNumber!!)
    }

}
