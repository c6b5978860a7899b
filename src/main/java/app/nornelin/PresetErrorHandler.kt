/*
 * Emits an error resource with an empty preset payload marked ERROR into the collecting flow, then
 * logs that payload. The thrown exception itself is neither emitted nor logged.
 */
package app.nornelin

import app.nav.Logger2
import app.presets.NorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
class PresetErrorHandler(private val repository: PresetDependencies) {
    suspend fun FlowCollector<Resource<DataStateHolder>>.handle(e: Throwable) {
        val errorData = NorneLinResponseData().apply { dataState = DataState.ERROR }
        emit(Resource.Error(data = errorData))
        Logger2.d("Package preset api error", Throwable(errorData.toString()))
    }
}
