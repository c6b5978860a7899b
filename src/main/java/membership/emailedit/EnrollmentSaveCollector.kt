/*
 * Handles the result flow of updateMembership started by loadEnrollment. Errors and loading
 * replace uiState outright. A success either chains into submitEmail with the original input and
 * profile, or clears selectedEmail and publishes the response.
 */
package membership.emailedit

import app.membership2.AddEditEmailPhoneState
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentSaveCollector(
    private val viewModel: EmailEditViewModel,
    private val inputValue: String,
    private val profileData: PreferencesDataModel?
) : FlowCollector<Resource<EnrollmentMatchEntityResponse>> {

    override suspend fun emit(value: Resource<EnrollmentMatchEntityResponse>) {
        when (value) {
            is Resource.Error -> {
                // Each branch builds a fresh state, so an earlier enrollmentResponse is dropped
                // when an error or loading arrives.
                viewModel.uiState.value = AddEditEmailPhoneState(errorCode = value.errorCode)
            }
            is Resource.Loading -> {
                viewModel.uiState.value = AddEditEmailPhoneState(loading = true)
            }
            is Resource.Success -> {
                // With firstLoad and pendingSave both false, the success is not shown here;
                // submitEmail starts a new request, and its result reaches the UI through
                // MatchEntityCollector.
                if (!viewModel.firstLoad.value && !viewModel.pendingSave.value) {
                    viewModel.firstLoad.value = false
                    viewModel.submitEmail(profileData, inputValue)
                } else {
                    viewModel.selectedEmail.value = ""
                    viewModel.uiState.value = AddEditEmailPhoneState(loading = false, enrollmentResponse = value.data)
                }
            }
        }
    }

}
