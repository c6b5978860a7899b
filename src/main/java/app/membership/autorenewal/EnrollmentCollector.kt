/*
 * Sends an enrollment request through the view model's enrollment repository and mirrors each
 * emitted Resource into the view model's dialogState, replacing it with a fresh
 * EditAutoRenewalState for loading, success or error.
 */
package app.membership.autorenewal

import app.membership.EditAutoRenewalState
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource

class EnrollmentCollector(private val viewModel: AutoRenewalViewModel,
    private val enrollmentRequest: EnrollmentsRequest,) {
    suspend fun collectEnrollments() {
        viewModel.editAutoRenewalUseCase.enroll(enrollmentRequest).collect { data ->
            when (data) {
                is Resource.Success -> {
                    val response = data.data
                    // A Success that carries null data changes nothing, so the dialog keeps
                    // whatever state the previous emission set.
                    if (response != null) {
                        viewModel.dialogState.value = EditAutoRenewalState(success = true)
                    }
                }

                is Resource.Loading -> {
                    viewModel.dialogState.value = EditAutoRenewalState(loading = true)
                }

                is Resource.Error -> {
                    viewModel.dialogState.value =
                        EditAutoRenewalState(errorMessage = data.errorCode)
                }
            }
        }
    }
}
