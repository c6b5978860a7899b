/*
 * Sends an error state to a collector and then logs the held throwable. emitError emits a
 * Resource.Error carrying a new ResourceData2 set to DataState.ERROR before the debug log call.
 */
package app.melronix.session

import app.nav.Logger2
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.getTruncatedClassName
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import app.state3.ResourceData2
import kotlinx.coroutines.flow.FlowCollector

class SharedSessionFailureEmitter(
    private val collector: FlowCollector<Resource<DataStateHolder>>,
    private val error: Throwable
) {
    suspend fun emitError() {
        collector.emit(
            Resource.Error(
                data = ResourceData2().apply {
                    setDataState(DataState.ERROR)
                }
            )
        )
        // If emit throws in the collector, this log line is never reached.
        Logger2.d(error.getTruncatedClassName(), error)
    }
}
