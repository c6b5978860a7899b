/*
 * Sends one enrollment alert update and copies each resource the flow emits into the view model's
 * formState as loading, as an error with its code, or as a success with the response and an empty
 * error code. Unlike the apply-all path, this path does not check for API errors inside a
 * successful response.
 */
package app.emailalerts.update

import app.emailalerts.EnrollmentState
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.util.Resource

internal class SingleAlertUpdate(
    private val viewModel: EmailAlertViewModel,
    private val request: EnrollmentAlertRequest
) {
    suspend fun run() {
        viewModel.repository.updateEnrollmentAlerts(request).collect { resource ->
            when (resource) {
                is Resource.Error -> viewModel.formState.value = EnrollmentState(error = true, errorCode = resource.errorCode)
                is Resource.Loading -> viewModel.formState.value = EnrollmentState(loading = true)
                is Resource.Success -> viewModel.formState.value = EnrollmentState(errorCode = "", enrollmentResponse = resource.data)
            }
        }
    }
}
