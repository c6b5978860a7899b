package app.emailalerts.preferences

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a failure of the upstream flow into an error resource with code "-1".
 */
class LoadErrorFlow {
    suspend operator fun invoke(
        it: FlowCollector<Resource<*>>,
        error: Throwable,
    ) {
        // localizedMessage can be null, so the message may be absent; every failure shares code
        // "-1".
        it.emit(Resource.Error<Any?>(message = error.localizedMessage, errorCode = "-1"))
    }
}
