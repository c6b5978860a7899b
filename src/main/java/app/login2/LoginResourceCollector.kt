/*
 * Turns each login result into a LoginState on mutableLoginState. Errors are published with their
 * message and code, and error code "20010" also saves the entered credentials as temporary user
 * data. A success stores the login data whether or not the response carries errors. Only an
 * error-free success also starts the deferred session clear job.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginResourceCollector(
    private val viewModel: LoginViewModel,
    private val userId: String,
    private val password: String
) : FlowCollector<Resource<StartupModel>> {
    override suspend fun emit(value: Resource<StartupModel>) {
        when (value) {
            is Resource.Error -> {
                // Remember the entered credentials for this error code
                if (value.errorCode == "20010"){
                    val tempUserData = TempUserData(userId, password)
                    // Saving runs in its own coroutine, so the error state below is set without
                    // waiting for it.
                    viewModel.viewModelScope.launch {
                        viewModel.saveTempUserData(tempUserData)
                    }
                }
                viewModel.mutableLoginState.value = LoginState(
                    loading = false,
                    loginResponse = value.data,
                    errorMessage = value.message,
                    errorCode = value.errorCode
                )
            }
            is Resource.Loading -> {
                viewModel.mutableLoginState.value = LoginState(
                    loading = true
                )
            }
            is Resource.Success -> {
                // A Success with null data leaves the state untouched.
                value.data?.let { response ->
                    val errorResponse = response.errorResponse
                    // Both branches store the same login data. Only the error-free branch sets
                    // errorCode to null explicitly and launches LaunchDeferredJob.
                    if (errorResponse != null && errorResponse.errors.isNotEmpty()) {
                        viewModel.storeLoginData(
                            userId, password, response)
                        viewModel.mutableLoginState.value = LoginState(
                            loading = false,
                            loginResponse = value.data
                        )
                    } else {
                        viewModel.storeLoginData(
                            userId, password, response)
                        viewModel.mutableLoginState.value = LoginState(
                            loading = false,
                            loginResponse = value.data,
                            errorCode = null
                        )
                        // LaunchDeferredJob launches again in viewModelScope, so this coroutine
                        // ends just after starting it.
                        viewModel.viewModelScope.launch {
                            viewModel.LaunchDeferredJob()
                        }
                    }
                }
            }
        }
    }
}
