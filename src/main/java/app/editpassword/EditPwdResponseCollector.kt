/*
 * Turns each Resource emitted by the edit-password flow into view-model state. Loading and error
 * results replace the state directly. A success is passed to the view model, together with the
 * stored user data and the new password.
 */
package app.editpassword

import app.profile.editpassword.EditPwdState
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class EditPwdResponseCollector(
    private val viewModel: CommPrefsSearchViewModel,
    private val newPassword: String
) : FlowCollector<Resource<EditPwdResponseModel>> {

    override suspend fun emit(value: Resource<EditPwdResponseModel>) {
        handleResponse(value)
    }

    /**
     * Also callable without collecting a flow; emit simply forwards each value here.
     */
    suspend fun handleResponse(response: Resource<EditPwdResponseModel>) {
        // Each branch assigns a fresh EditPwdState, so fields from an earlier emission, such as an
        // old error message, never carry over.
        val mutableState = viewModel.state
        when (response) {
            is Resource.Loading -> mutableState.value = EditPwdState(loading = true)
            is Resource.Error -> {
                mutableState.value = EditPwdState(
                    false,
                    editPwdResponse = response.data,
                    errorMessage = response.message,
                    errorCode = response.errorCode
                )
            }
            is Resource.Success -> {
                // The stored user data is read only on success, just before handleSuccess.
                val userDataModel = viewModel.passwordService.getUserDataPreference()
                viewModel.handleSuccess(response, viewModel.state, userDataModel, newPassword)
            }
        }
    }
}
