/*
 * Turns the result flow of linking a social account into login state for LoginViewModel. Errors
 * are logged and handed to the view model's companion failure handler, Loading shows a spinner,
 * and a Success is checked for server-side errors before it can start a social-token login. A
 * Success with errors ends in an error state, while a Success whose status code is 0 hands control
 * back to loginWithSocialToken instead of writing state here.
 */
package app.userlogin.flow

import android.util.Log
import app.login.ui3.SocialProvider
import app.nav.Logger2
import app.support.getTruncatedClassName
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of linking a social account.
 */
internal class LinkSocialAccountCollector(
    private val viewModel: LoginViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Error -> {
                // Code and message are joined with no separator, so code "x" and message "y" log
                // as "xy".
                Log.d(
                    viewModel.getTruncatedClassName(),
                    "${value.errorCode}${value.message}",
                )
                // Failure handling lives in the companion so that other login paths can share it.
                LoginViewModel.handleLinkFailure(viewModel, value.errorCode, value.message)
            }
            is Resource.Loading -> {
                viewModel.loginStateMutable.value = LoginState(loading = true)
            }
            is Resource.Success -> {
                // A null data leaves the state untouched; data of any other type makes this cast
                // throw.
                val response = value.data as LinkAndLoginResponse?
                if (response != null) {
                    // A Success can still hold an error list; only a non-null, non-empty list
                    // takes the failure branch.
                    if (response.response?.errors.isNullOrEmpty().not()) {
                        val errors = response.response?.errors
                        Log.d(viewModel.getTruncatedClassName(), errors.toString())
                        Logger2.d("Link social account failure", Throwable(errors.toString()))
                        // Only the first error's message and code reach the screen, even when the
                        // list holds several.
                        viewModel.loginStateMutable.value =
                            LoginState(
                                loading = false,
                                loginResponse = null,
                                errorMessage = errors?.get(0)?.message,
                                errorCode = errors?.get(0)?.code,
                            )
                    } else {
                        // Only a status code of 0 continues the login; a null or any other code
                        // writes no state, so loading stays as the last emission left it.
                        if (response.loginStatus.responseCode?.toInt() == "0".toInt()) {
                            Logger2.a("Link social account success").a()
                            // The provider is fixed to GOOGLE here, and missing tokens are passed
                            // on as empty strings rather than stopping the call.
                            viewModel.loginWithSocialToken(
                                authToken = response.idToken ?: "",
                                refreshToken = response.refreshToken ?: "",
                                socialLoginProvider = SocialProvider.GOOGLE,
                            )
                        }
                    }
                }
            }
        }
    }
}
