/*
 * Fills in the enrollment number of an alert request, sends the request through the view model's
 * update use case, and copies each emitted result into the view model's delivery state. The number
 * is written into the request object before execution, so the use case sees the updated value.
 */
package app.sysator

import app.emailalerts.EnrollmentState
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
class ApplyAlertRequest(
    private val request: EnrollmentAlertRequest,
    private val isEstNum: Boolean,
    private val viewModel: PreferenceViewModel
) {
    suspend operator fun invoke() {
        // The PIN field value is used when isEstNum is set; otherwise the number saved in user
        // preferences is used.
        request.enrollmentInformation.enrollmentNumber = if (isEstNum) {
            viewModel.pinValueRef.value
        } else {
            viewModel.appDataPrefUtil.fetchUserDataPreference().enrollmentNumber
        }

        viewModel.updateEnrollmentAlertUseCase
            .execute(request)
            .collect(
                ApplyAlertCollector(
                    viewModel = viewModel
                )
            )
    }

    private class ApplyAlertCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<EnrollmentUpdatesResponse>> {
        override suspend fun emit(value: Resource<EnrollmentUpdatesResponse>) {
            // Each emission replaces the whole state object, so only the fields set here apply for
            // that emission.
            when (value) {
                is Resource.Error -> viewModel.deliveryState.value = EnrollmentState(error = true, loading = false, errorCode = value.errorCode)
                is Resource.Loading -> viewModel.deliveryState.value = EnrollmentState(loading = true)
                is Resource.Success -> viewModel.deliveryState.value = EnrollmentState(error = false, loading = false, errorCode = "", enrollmentResponse = value.data)
            }
        }
    }
}
