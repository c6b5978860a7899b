/*
 * Handles each result of the link-and-login request and publishes progress and failures to
 * mutableLoginState. A transport error, or a success whose errors list is non-empty, ends as a
 * failure state with a message and code. A success with loginStatus.responseCode 0 records pending
 * link data in AppConfig and starts a fresh LoginCoroutine with the same credentials. Any other
 * code is shown as the error code.
 */
package app.login2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth3.LinkSocialAccountModel
import app.nav.Logger2
import app.support.AppConfig
import app.support.getTruncatedClassName
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginResponse
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LinkAccountCollector(
    private val viewModel: LoginViewModel,
    private val loginRequest: LoginRequest
) : FlowCollector<Resource<LinkAndLoginResponse>> {
    override suspend fun emit(value: Resource<LinkAndLoginResponse>) {
        when (value) {
            is Resource.Error -> {
                Log.d(viewModel.getTruncatedClassName(),"${value.errorCode}${value.message}")
                val errorMessage = value.message
                val errorCode = value.errorCode
                // errorCode is a string, so a null or non-numeric code such as "E12" is logged as
                // 0.
                val errorMsgCode = errorCode?.let {
                    it.toIntOrNull()
                } ?: 0

                Logger2.logFailure(errorMsgCode, errorMessage)

                viewModel.mutableLoginState.value = LoginState(
                    showProgress = false,
                    data = null,
                    errorMessage = errorMessage,
                    errorCode = errorCode
                )
            }
            is Resource.Loading -> {
                viewModel.mutableLoginState.value = LoginState(
                    showProgress = true,
                )
            }
            is Resource.Success -> {
                // A Success with null data changes no state, so the progress from the last Loading
                // stays shown.
                value.data?.let { data ->
                    val errorResponse = data.response
                    val errors = errorResponse?.errors

                    // Only the first error's message and code reach the state; the full list goes
                    // only to the logs.
                    if (errorResponse != null && errors != null && errors.isNotEmpty()) {
                        Log.d(viewModel.getTruncatedClassName(), errors.toString())

                        Logger2.logError("Link social account failure", Throwable(errors.toString()))

                        viewModel.mutableLoginState.value = LoginState(
                            showProgress = false,
                            data = null,
                            errorMessage = errors[0].message,
                            errorCode = errors[0].code
                        )
                    }
                    else{
                        // Integer.parseInt("0") is 0, so only a response code of 0 takes this
                        // branch.
                        if (data.loginStatus.responseCode == Integer.parseInt("0")) {
                            // Replaces the pending social link with a fresh model and stores the
                            // tokens, saving a null token as an empty string.
                            AppConfig.pendingSocialLink = LinkSocialAccountModel()
                            AppConfig.pendingIdToken = data.idToken ?: ""
                            AppConfig.pendingRefreshToken = data.refreshToken ?: ""
                            Logger2.logEvent("Link social account success").send()
                            // The login runs in its own coroutine, so emit returns without
                            // waiting, and LoginResourceCollector then drives the state.
                            viewModel.viewModelScope.launch {
                                app.login2.LoginCoroutine(
                                    userId = loginRequest.userName,
                                    password = loginRequest.password)
                            }
                        } else {
                            // A non-zero code is published as its string with no message, so 5
                            // becomes errorCode "5".
                            viewModel.mutableLoginState.value = LoginState(
                                showProgress = false,
                                data = null,
                                errorMessage = null,
                                errorCode = data.loginStatus.responseCode.toString()
                            )
                        }
                    }
                }
            }
        }
    }
}
