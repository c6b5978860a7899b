/*
 * Maps the states of an event-sending request onto the result of the worker it was built with. A
 * loading state is only logged. A success state sets a success result. An error state logs the
 * error code, tracking error and message, then sets a failure result.
 */
package eventtracking

import androidx.work.ListenableWorker

import app.support.Logger2

import com.galberio.mobile.android.eventcollection.model.C360EventErrorResponse
import com.galberio.mobile.android.eventcollection.model.C360EventResponse
import com.galberio.mobile.android.eventcollection.worker.C360EventWorker
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class WorkerEventCollector<T>(val worker: C360EventWorker) : FlowCollector<Resource<C360EventResponse>> {

    override suspend fun emit(value: Resource<C360EventResponse>) {

        when (value) {
            is Resource.Loading -> {
                Logger2.d("Sending event :  ${value.data}")
            }
            is Resource.Success -> {
                Logger2.d("Success in sending event : ${value.responseCode} ${value.data}")
                // The worker's result is written only here and in the error branch, so a loading
                // state leaves whatever result the worker already holds.
                worker.result = ListenableWorker.Result.Success()
            }
            is Resource.Error -> {
                // The response carried by an error may be null, and then the tracking error is
                // logged as null.
                val trackingError: C360EventErrorResponse? = value.data?.trackingError
                Logger2.d("Error in sending event : ${value.errorCode} $trackingError ${value.message}")
                worker.result = ListenableWorker.Result.Failure()
            }
        }
    }
}
