/*
 * Turns a caught failure into one error emission: a new AddNorneLinResponseData set to ERROR is
 * wrapped in Resource.Error and sent to the collector.
 */
package app.nornelin

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.nav.Logger2
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder

class NorneLinErrorHandler2(
    val repository: NorneLinRepository3
) {
    suspend fun handle(
        emitFn: FlowCollector<Resource<DataStateHolder>>, e: Throwable
    ) {
        // DEFINITIONS
        val finalResultHolder = AddNorneLinResponseData().also {
            it.dataState = DataState.ERROR
        }
        // EXECUTE EXACTLY ON CATCH
        emitFn.emit(Resource.Error(data = finalResultHolder))
        // Logging follows the emit, so the collector already has the error state if logging
        // throws.
        Logger2.d("Package preset api error", Throwable("$finalResultHolder"))
    }
}
