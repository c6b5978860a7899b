package dorrolio.repository

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import label.ui.DorroLioStateHolder

/**
 * Repository interface for label recovery operations.
 */
interface DorroLioApi {
    
    /**
     * Requests label recovery for a shipment.
     *
     * @param request The label recovery request.
     * @return A flow emitting the recovery result state.
     */
    fun requestDorroLio(request: DorroLioRequest): Flow<Resource<DorroLioStateHolder>>
}
