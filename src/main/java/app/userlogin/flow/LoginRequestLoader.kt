/*
 * Runs a username/password login through the view model's loginUser and maps the resulting flow
 * onto LoginViewModel state. LoginResultHandler raises one of two view-model flags for specific
 * error codes, logs the failure for the given provider and writes an alert state. A Success is
 * handed to the companion handleLoginSuccess with the same provider, so this file only shapes
 * loading and error states.
 */
package app.userlogin.flow

import app.login.ui3.SocialProvider
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.login.userlogin.event.LoginState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles regular username/password login.
 */
internal class LoginRequestLoader(
    private val loginViewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    private val provider: SocialProvider,
) {
    /**
     * The biometric flag is read once when load starts; later changes to biometricState do not
     * affect this request.
     */
    suspend fun load() {
        loginViewModel.loginUser
            .login(
                loginRequest = LoginRequest(username, password),
                isBiometricEnabled = loginViewModel.biometricState.value.isAuthenticated,
            ).collect(LoginResultHandler(loginViewModel, provider))
    }

    /**
     * Internal rather than private, so other code in the module can collect a login flow with the
     * same handling.
     */
    internal class LoginResultHandler(
        private val viewModel: LoginViewModel,
        private val provider: SocialProvider,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            val loginState = viewModel.loginStateMutable
            when (value) {
                is Resource.Error -> {
                    // "20004" raises errorFlagMutable, "20176" and "20179" raise
                    // secondaryErrorFlagMutable, and any other code raises neither; nothing here
                    // lowers a flag once it is set.
                    when (value.errorCode) {
                        "20004" -> viewModel.errorFlagMutable.value = true
                        "20176", "20179" -> viewModel.secondaryErrorFlagMutable.value = true
                    }
                    // The failure is logged for every error, flagged or not, before the state is
                    // written.
                    LoginViewModel.logLoginFailure(provider)
                    // The error state also carries a StartupModel from data; null is allowed,
                    // while data of another type would make the cast throw.
                    loginState.value =
                        LoginState(
                            isLoading = false,
                            alertMessage = value.message,
                            startupModel = value.data as StartupModel?,
                            errorCode = value.errorCode,
                        )
                }
                is Resource.Success -> LoginViewModel.handleLoginSuccess(viewModel, value, provider)
                is Resource.Loading -> loginState.value = LoginState(isLoading = true)
            }
        }
    }
}
