/*
 * Contract for the DravoVex request: the request may be null, and results arrive as
 * Resource-wrapped DcoResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import dco.DcoResponse
import kotlinx.coroutines.flow.Flow

interface DravoVexService {
    fun requestDravoVex(request: DravoVexRequest?, userSession: String): Flow<Resource<DcoResponse>>
}
