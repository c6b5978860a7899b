/*
 * Sends a list of enrollment alert updates one by one and reduces their outcomes to one final
 * formState on the view model. Transport errors and API errors in successful responses both add to
 * errorCodes. Error-free responses are kept by enrollment number. The final state is either an
 * apply-all error or a success with isApplyAllChecked set, and either one carries the response for
 * the enrollment number the view model loads.
 */
package app.emailalerts.update

import app.emailalerts.EnrollmentState
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource

internal class ApplyAllAlertsUpdate(
    private val viewModel: EmailAlertViewModel,
    private val requests: List<EnrollmentAlertRequest>
) {
    suspend fun run() {
        viewModel.formState.value = EnrollmentState(loading = true)
        val responses = HashMap<String, EnrollmentUpdatesResponse>()
        val errorCodes = ArrayList<String>()

        // Requests are sent one after another; error codes are gathered and reported together at the end.
        for (request in requests) {
            viewModel.repository.updateEnrollmentAlerts(request).collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // A transport error is shown at once, but the loop moves on to the next
                        // request, and the final state below replaces this one.
                        viewModel.formState.value = EnrollmentState(
                            error = true,
                            errorCode = resource.errorCode
                        )
                        // A null error code is stored as empty, so the failure still counts toward
                        // the error result.
                        errorCodes.add(resource.errorCode ?: "")
                    }
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        val hasApiErrors = resource.data?.response?.errors?.isNotEmpty() == true
                        if (hasApiErrors) {
                            // Only the first API error's code is recorded; a missing code still
                            // counts as a failure.
                            val apiError = resource.data?.response?.errors?.let { it.firstOrNull() }
                            errorCodes.add(apiError?.code ?: "")
                        } else {
                            // If two responses have the same enrollment number, the later one
                            // replaces the earlier one.
                            resource.data?.let { data ->
                                responses[data.enrollmentInformation.enrollmentNumber.toString()] = data
                            }
                        }
                    }
                }
            }
        }

        if (errorCodes.isNotEmpty()) {
            // Even when some requests fail, the loaded enrollment's response is kept if its own
            // request succeeded; otherwise the lookup gives null.
            viewModel.formState.value = EnrollmentState(
                error = true,
                errorCode = "applyAllErrorCode",
                enrollmentResponse = responses[viewModel.loadEnrollmentNumber()]
            )
        } else {
            viewModel.formState.value = EnrollmentState(
                errorCode = "",
                enrollmentResponse = responses[viewModel.loadEnrollmentNumber()],
                isApplyAllChecked = true
            )
        }
    }
}
