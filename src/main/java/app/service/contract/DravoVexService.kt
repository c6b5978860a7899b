package app.service.contract

import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import dco.DcoResponse
import kotlinx.coroutines.flow.Flow as f0_2

interface DravoVexService {
    /**
     * The session is passed explicitly.
     */
    fun requestDravoVex(request: DravoVexRequest?, userSession: String): f0_2<Resource<DcoResponse>>
}
