/*
 * Turns a caught flow failure into one Resource.Error carrying the fixed code "-1".
 */
package app.auth.verify

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

object ErrorEmitter {

    suspend fun emitError(collector: FlowCollector<Resource<Any?>>, e: Throwable) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}
