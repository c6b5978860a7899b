/*
 * Passes each emitted Resource's Google Pay dataState to handleDataState, along with kind-0
 * EnrollmentHandler, ConfigLoadAction and ActionRunner bound to the owner and that Resource; a
 * null data or dataState is skipped.
 */
package app.ui.callbacks

import app.payment.gpay.GooglePayLoadingState
import app.state.handleDataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(private val owner: WelviNixSubmitter) : FlowCollector<Any?> {
    override suspend fun emit(p0: Any?) {
        val c = p0 as Resource<*>
        (c.data as GooglePayLoadingState?)?.let {
            it.dataState?.let { dataState ->
                val u = owner
                handleDataState(dataState, EnrollmentHandler(0, u, c), ConfigLoadAction(0, u, c),
                        ActionRunner(0, u, c))
            }
        }
    }
}
