/*
 * Sends one email edit request and turns each emitted resource into a fresh EditProfileState on
 * the view model, so each update replaces the whole state. Loading sets only the loading flag. A
 * reply with no errors carries the response, and both service-level and transport errors end as
 * error with a code.
 */
package profile.ui

import app.profile.email.EditPhoneNumberState as EditProfileState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.util.Resource

class EditEmailAction(
    private val viewModel: ProfileViewModel,
    val editEmailRequest: EditEmailRequest
) {
    /**
     * Suspends until the repository flow completes, so the caller's coroutine sets the lifetime of
     * the request.
     */
    suspend operator fun invoke() {
        viewModel.repository.editEmail(editEmailRequest)
            .collect { resource ->
                when (resource) {
                    is Resource.Loading<*> -> {
                        viewModel.editEmailState.value = EditProfileState(
                            loading = true
                        )
                    }

                    is Resource.Success<*> -> {
                        (resource.data as EditProfileResponse?)?.let {
                            // A success with null data changes nothing and leaves the loading
                            // state in place; an empty error list means the edit was accepted.
                            if (it.response.errors.isEmpty()) {
                                viewModel.editEmailState.value = EditProfileState(
                                    editProfileResponse = it
                                )
                            } else {
                                if (it.response.errors.isNotEmpty()) {
                                    // Only the first error's code is kept, as resolved by
                                    // ErrorMessageTables.
                                    val errorCode = ErrorMessageTables.getFirstErrorCode(it.response.errors)
                                    viewModel.editEmailState.value = EditProfileState(
                                        errorCode = errorCode,
                                        error = true
                                    )
                                }
                            }
                        }
                    }

                    is Resource.Error<*> -> {
                        viewModel.editEmailState.value = EditProfileState(
                            errorCode = resource.errorCode,
                            error = true
                        )
                    }
                }
            }
    }
}
