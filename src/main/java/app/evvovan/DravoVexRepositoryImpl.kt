/*
 * Implements the repository by passing both arguments unchanged to DravoVexService.requestDravoVex
 * and returning its Flow as is, with no mapping.
 */
package app.evvovan

import app.service.contract.DravoVexService
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import dco.DcoResponse
import kotlinx.coroutines.flow.Flow
/**
 * Implementation of [DravoVexRepository].
 */
class DravoVexRepositoryImpl(private val service: DravoVexService) : DravoVexRepository {

    override fun fetchDravoVex(request: DravoVexRequest?, trackingNumber: String): Flow<Resource<DcoResponse>> = service.requestDravoVex(request, trackingNumber)

}
