/*
 * Contract for changing a delivery date: given an optional request and a tracking number, it
 * returns a flow of Resource results.
 */
package app.changedelivery3

import app.deliveraddress.SubmitDcoState
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface ChangeDeliveryDateRepository {
    fun changeDeliveryDate(
        request: ChangeDeliveryDateRequest?,
        trackingNumber: String
    ): Flow<Resource<*>>
}
