/*
 * Reports a failure by emitting one Resource.Error built from a throwable.
 */
package app.tracking3

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
class ErrorMapper(
    private val collector: FlowCollector<Resource<FindMyDeviceLocationResponse>>,
    private val error: Throwable
) {

    suspend fun map() {
        // Uses the throwable's localized message, which may be null, with the fixed error code
        // "-1".
        collector.emit(
            Resource.Error(
                message = error.localizedMessage,
                errorCode = "-1"
            )
        )
    }
}
