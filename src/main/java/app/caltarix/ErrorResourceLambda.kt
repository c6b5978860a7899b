/*
 * Converts a thrown error into a single Resource.Error emission whose message is the throwable's
 * localized message, which may be null.
 */
package app.caltarix

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(
            Resource.Error<Any>(
                message = error.localizedMessage
            )
        )
    }
}
