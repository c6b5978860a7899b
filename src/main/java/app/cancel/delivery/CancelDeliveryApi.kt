/*
 * Declares a way to observe the cancel-delivery state for one tracking number as a flow of
 * resource-wrapped view states.
 */
package app.cancel.delivery

import cancelDelivery.CancelDeliveryViewState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface CancelDeliveryApi {
    fun getDeliveryStatusFlow(trackingNumber: String): Flow<Resource<CancelDeliveryViewState>>
}
