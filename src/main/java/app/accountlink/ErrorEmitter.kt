/*
 * Turns a failure into a single error result pushed into the given collector, always with error
 * code "-1".
 */
package app.accountlink

import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter {
    suspend fun emitError(
        collector: FlowCollector<Resource<StartupModel>>,
        ex: Throwable
    ) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}
