/*
 * Maps each resource from the password reset flow onto a ResetPasswordState and writes it into the
 * view model's uiState, so the screen sees loading, error and success as they arrive.
 */
package app.login2

import app.resetpassword.ResetPasswordState
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordCollector(val viewModel: LoginViewModel) :
    FlowCollector<Resource<ForgotPasswordResponse>> {

    override suspend fun emit(value: Resource<ForgotPasswordResponse>) {
        // Error keeps value.data as apiResponse next to the errorCode, while Loading sets only
        // loading and leaves the other fields at their defaults.
        viewModel.uiState.value = when (value) {
            is Resource.Error -> ResetPasswordState(
                error = true,
                loading = false,
                errorCode = value.errorCode,
                apiResponse = value.data
            )
            is Resource.Loading -> ResetPasswordState(
                loading = true
            )
            is Resource.Success -> ResetPasswordState(
                error = false,
                loading = false,
                apiResponse = value.data
            )
        }
    }
}
