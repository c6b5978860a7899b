/*
 * Turns a thrown error into a Resource.Error on the collector, carrying the throwable's localized
 * message and the fixed error code "-1".
 */
package app.tracking3

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEmitLambda {
    suspend fun emitError(collector: FlowCollector<Resource<TrackingDetailsModel>>, throwable: Throwable) {
        collector.emit(Resource.Error(null, null, throwable.localizedMessage, "-1"))
    }
}
