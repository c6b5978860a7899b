package app.emailalerts.preferences

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a failure of the upstream flow into an error resource with code "-1".
 */
class CountryErrorFlow {
    suspend operator fun invoke(
        it: FlowCollector<Resource<*>>,
        error: Throwable,
    ) {
        // Error message may be null when the throwable has none; code is always "-1".
        it.emit(Resource.Error<Any?>(message = error.localizedMessage, errorCode = "-1"))
    }
}
