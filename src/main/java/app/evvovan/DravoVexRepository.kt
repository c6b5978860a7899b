/*
 * Declares a source that returns a Flow of Resource-wrapped DcoResponse values for a tracking
 * number.
 */
package app.evvovan

import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.util.Resource
import dco.DcoResponse
import kotlinx.coroutines.flow.Flow
interface DravoVexRepository {
    fun fetchDravoVex(request: DravoVexRequest?, trackingNumber: String): Flow<Resource<DcoResponse>>
}
