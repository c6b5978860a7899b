/*
 * Turns a throwable on a flow's error path into a single Resource.Error sent to the collector that
 * was given.
 */
package app.emailalerts.preferences

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, throwable: Throwable) {
        // The error code is the fixed string "-1" whatever the throwable.
        flowCollector.emit(
            Resource.Error<Any?>(
                message = throwable.localizedMessage,
                errorCode = "-1"
            )
        )
    }
}
