/*
 * Maps each Resource from an e-mail update onto the view model's validationState. A Success whose
 * response lists errors becomes an error state with the code ErrorMessageTables.getFirstErrorCode
 * picks. A Success without errors carries the response and the cookie SessionCookieFinder picks
 * from the Set-Cookie headers. Loading and Error map directly, and Error keeps its errorCode.
 */
package app.coroutines2

import com.galberio.mobile.android.profile.userprofile.model.EditProfileResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.support.ErrorMessageTables
import app.support.SessionCookieFinder
import profile.api.EditEmailState

class EditEmailCollector(private val viewModel: EditEmailViewModel) :
    FlowCollector<Resource<EditProfileResponse?>> {

    override suspend fun emit(value: Resource<EditProfileResponse?>) {
        when (value) {
            is Resource.Success -> {
                val responseData = value.data
                // A Success with null data sets nothing, so the previous state, such as loading,
                // stays.
                if (responseData != null) {
                    val errors = responseData.response.errors
                    if (!errors.isNullOrEmpty()) {
                        // In these error states the error flag is set, while the success state clears
                        // it.
                        viewModel.validationState.value = EditEmailState(
                            loading = false,
                            errorCode = ErrorMessageTables.getFirstErrorCode(errors),
                            error = true
                        )
                    } else {
                        // Without headers, sharedSession is set to an empty string instead.
                        val cookies = value.headers?.values("Set-Cookie")
                        val latestCookie = if (cookies != null) {
                            SessionCookieFinder.findSessionCookie(cookies)
                        } else {
                            ""
                        }
                        viewModel.validationState.value = EditEmailState(
                            loading = false,
                            editProfileResponse = responseData,
                            error = false,
                            sharedSession = latestCookie
                        )
                    }
                }
            }

            is Resource.Loading -> {
                viewModel.validationState.value = EditEmailState(
                    loading = true
                )
            }

            is Resource.Error -> {
                // Only the code is kept here, not the error's message.
                viewModel.validationState.value = EditEmailState(
                    loading = false,
                    errorCode = value.errorCode,
                    error = true
                )
            }
        }
    }
}
