package app.login2

import app.resetpassword.ResetPasswordState
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordCollector(val viewModel: LoginViewModel) :
    FlowCollector<Resource<ForgotPasswordResponse>> {

    override suspend fun emit(value: Resource<ForgotPasswordResponse>) {
        viewModel.mutableUiState.value = when (value) {
            is Resource.Error -> ResetPasswordState(
                isError = true,
                isLoading = false,
                errorCode = value.errorCode,
                responseData = value.data
            )
            is Resource.Loading -> ResetPasswordState(
                isLoading = true
            )
            is Resource.Success -> ResetPasswordState(
                isError = false,
                isLoading = false,
                responseData = value.data
            )
        }
    }
}
