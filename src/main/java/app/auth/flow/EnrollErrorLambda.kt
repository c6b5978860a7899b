/*
 * Emits a fixed error resource when the enrollment flow fails.
 */
package app.auth.flow

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class EnrollErrorLambda {

    /**
     * The throwable is never read, so every failure produces the same errorCode "-1".
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any>>, e: Throwable) {
        collector.emit(
            Resource.Error(
                errorCode = "-1"
            )
        )
    }
}
