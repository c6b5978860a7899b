/*
 * Produces the tracking-details stream for one request. It emits Loading first, then the
 * repository's response, or an error Resource if anything throws. When data comes back, it logs a
 * success action and stores the data under trackingNumber. When an error code comes back, it logs
 * a failure action. In both cases the log action depends on the login state. After emitting, it
 * reports the response back to the repository.
 */
package app.tracking3

import app.nav.Logger2
import app.support.getTruncatedClassName
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TrackingDetailsFlowLambda(
    private val repository: TrackingDetailRepository,
    private val userId: String,
    private val trackingNumber: String,
    private val loggedIn: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun collect(collector: FlowCollector<Resource<TrackingDetailsModel>>) {
        collector.emit(Resource.Loading())
        try {
            // When the repository reports a logged-out user, an empty tracking number is sent. The
            // update below still stores the data under the original trackingNumber.
            val localTrackingNumber = if (repository.isLoggedIn()) {
                trackingNumber
            } else {
                ""
            }
            val response = repository.fetchTrackingDetails(
                userId,
                localTrackingNumber,
                loggedIn,
                forceRefresh
            )
            if (response.data != null) {
                if (repository.isLoggedIn()) {
                    Logger2.startAction("Logged in Tracking Details Successful").end()
                } else {
                    Logger2.startAction("Logged out Tracking Details Successful").end()
                }
                repository.updateTrackingData(response.data, trackingNumber)
            } else if (response.errorCode != null) {
                if (repository.isLoggedIn()) {
                    Logger2.startAction("Logged in Tracking Details Failure").end()
                } else {
                    Logger2.startAction("Logged out Tracking Details Failure").end()
                }
            }
            // The response is emitted whether it holds data, an error code or neither.
            collector.emit(response)
            repository.reportResponse(userId, response)
        } catch (e: Exception) {
            // This also catches failures from reportResponse, which runs after the response was
            // already emitted. In that case the collector receives a second emission with error
            // code "-1".
            collector.emit(Resource.Error(errorCode = "-1"))
            Logger2.reportException(getTruncatedClassName(e), e)
        }
    }
}
