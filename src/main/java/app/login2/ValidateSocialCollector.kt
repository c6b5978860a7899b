/*
 * Handles the results of validating a social identity. Errors and loading go straight to
 * mutableLoginState. A success with a response resets the pending social link, logs the event and
 * pulls a session cookie from the Set-Cookie headers. It then calls linkAndLogin with that cookie
 * and the same credentials. A success without data or response only clears the loading flag.
 */
package app.login2

import android.util.Log
import app.auth3.LinkSocialAccountModel
import app.nav.Logger2
import app.support.AppConfig
import app.support.SessionCookieFinder
import app.support.getTruncatedClassName
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountResponse
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ValidateSocialCollector(
    private val viewModel: LoginViewModel,
    private val loginRequest: LoginRequest
) : FlowCollector<Resource<LinkSocialAccountResponse>> {
    override suspend fun emit(value: Resource<LinkSocialAccountResponse>) {
        when (value) {
            is Resource.Error -> {
                Log.d(viewModel.getTruncatedClassName(), "${value.errorCode}${value.message}")
                viewModel.mutableLoginState.value = LoginState(
                    loading = false,
                    loginResponse = null,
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
                if (value.data != null && value.data.response != null) {
                    AppConfig.pendingSocialLink = LinkSocialAccountModel()
                    Logger2.logEvent("Validate Social Identity Success, " +
                            "Link UPS Required").send()
                    // headers stays "" when the response has no headers or no Set-Cookie values.
                    var headers = ""
                    if (value.headers != null
                        && value.headers!!.values("Set-Cookie") != null) {
                        // SessionCookieFinder picks the session cookie out of all Set-Cookie
                        // values, and its result replaces the empty default.
                        headers =
                            value.headers!!.values("Set-Cookie").let {
                                SessionCookieFinder.findSessionCookie(it)
                            }
                    }
                    viewModel.linkAndLogin(headers, loginRequest)
                } else {
                    // Only loading is set, so every other field takes the LoginState defaults.
                    viewModel.mutableLoginState.value = LoginState(
                        loading = false
                    )
                }
            }
        }
    }
}
