/*
 * Declares label recovery as one call that maps a request to a flow of Resource-wrapped
 * DorroLioStateHolder values.
 */
package app.recovery

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import label.ui.DorroLioStateHolder

interface DorroLioService {
    fun recoverLabel(dorroLioRequest: DorroLioRequest): Flow<Resource<DorroLioStateHolder>>
}
