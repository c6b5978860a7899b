/*
 * Turns each Resource from the delete request into a DeleteProfileState on the view model, and
 * logs failures and successes. On a success whose response code equals successCode, it first
 * awaits the repository's syncUserData and only then publishes the response, so observers see the
 * result after that sync returns.
 */
package app.coroutines2

import app.nav.Logger2
import com.galberio.mobile.android.profile.userprofile.model.DeleteMyProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import profile.api.DeleteProfileState

class DeleteProfileCollector(private val viewModel: DeleteProfileViewModel) :
    FlowCollector<Resource<DeleteMyProfileResponse>> {

    override suspend fun emit(value: Resource<DeleteMyProfileResponse>) {
        handleDeleteResult(value)
    }

    private suspend fun handleDeleteResult(resource: Resource<DeleteMyProfileResponse>) {
        when (resource) {
            is Resource.Error -> {
                Logger2.event("Delete My Profile - Delete My Profile API Failure").log()
                viewModel.deleteState.value = DeleteProfileState(errorCode = resource.errorCode)
            }
            is Resource.Loading -> {
                viewModel.deleteState.value = DeleteProfileState(loading = true)
            }
            is Resource.Success -> {
                Logger2.event("Delete My Profile - Delete My Profile API Success").log()
                val data = resource.data

                // A Success with null data skips the sync but still publishes a state whose
                // response is null.
                if (data != null && data.responseCode == viewModel.successCode) {
                    viewModel.repository.syncUserData()
                }
                viewModel.deleteState.value = DeleteProfileState(loading = false, deleteMyProfileResponse = data)
            }
        }
    }
}
