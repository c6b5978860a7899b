/*
 * Emits one Resource.Error with error code "-1" into the given collector, whatever throwable is
 * passed.
 */
package enrollment3

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CreateEnrollmentErrorHandler{
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>, e: Throwable) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}
