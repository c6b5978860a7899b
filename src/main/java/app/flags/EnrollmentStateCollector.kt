/*
 * Turns each resource emitted by an enrollment update flow into a new EnrollmentState on the view
 * model. The screen then sees loading, success with the response, or failure with its error code,
 * and success also sets the view model's done flag.
 */
package app.flags

import app.emailalerts.EnrollmentState
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentStateCollector<T>(private val viewModel: PhoneAlertViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every emitted value is a Resource; any other value throws a
        // ClassCastException here.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> {
                viewModel.enrollmentState.value = EnrollmentState(loading = true)
            }
            is Resource.Success -> {
                val rxResponse = resource.data as EnrollmentUpdatesResponse
                viewModel.enrollmentState.value = EnrollmentState(
                    loading = false,
                    error = false,
                    enrollmentResponse = rxResponse,
                    errorCode = ""
                )
                // The save is done: the screen now handles the answer (EnrollmentStateHandler).
                viewModel.isDone = true
            }

            is Resource.Error -> {
                // An error state carries no response, so the screen has only the flag and the code
                // to go on.
                viewModel.enrollmentState.value = EnrollmentState(
                    loading = false,
                    error = true,
                    errorCode = resource.errorCode
                )
            }
        }
    }
}
