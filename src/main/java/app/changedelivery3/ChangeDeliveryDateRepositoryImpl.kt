/*
 * Fulfils the delivery-date contract by forwarding to ChangeDeliveryDateService. A null request is
 * replaced with a default ChangeDeliveryDateRequest(), so the service never gets null, and its
 * flow is returned unchanged.
 */
package app.changedelivery3

import app.deliveraddress.SubmitDcoState
import app.service.contract.ChangeDeliveryDateService
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class ChangeDeliveryDateRepositoryImpl(
    private val api: ChangeDeliveryDateService
) : ChangeDeliveryDateRepository {

    override fun changeDeliveryDate(
        request: ChangeDeliveryDateRequest?,
        trackingNumber: String
    ): Flow<Resource<*>> {

        return api.changeDeliveryDate(request ?: ChangeDeliveryDateRequest(), trackingNumber)
    }
}
