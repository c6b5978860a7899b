/*
 * Declares one call that asks to change a shipment's delivery date under a transaction id,
 * streaming Resource results.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ChangeDeliveryDateService {

    fun changeDeliveryDate(
        request: ChangeDeliveryDateRequest,
        transactionId: String
    ): Flow<Resource<*>>

}
