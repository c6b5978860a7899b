/*
 * Handles each result of a social-identity check for one login request. Success takes a session
 * cookie from any Set-Cookie headers and continues to account linking. An error is logged and
 * shown as a login error. Loading marks the login state as loading.
 */
package app.userlogin.flow

import android.util.Log
import app.nav.Logger2
import app.support.SessionCookieFinder
import app.support.getTruncatedClassName
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
class SocialIdentityCollector(
    private val viewModel: LoginViewModel,
    private val loginRequest: LoginRequest
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {

            is Resource.Success -> {

                // Stays empty when the response has no Set-Cookie headers, and is passed to
                // linking in that form.
                var sessionCookie = ""

                Logger2.info("Validate Social Identity Success, Link UPS Required").send()

                val list = value.headers?.values("Set-Cookie")
                if (list != null) {
                    sessionCookie = SessionCookieFinder.findSessionCookie(list)
                }

                viewModel.linkSocialAccount(sessionCookie, loginRequest)
            }

            is Resource.Error -> {
                Log.d(viewModel.getTruncatedClassName(), "${value.errorCode}${value.message}")

                viewModel.showLoginError(
                    value.errorCode,
                    value.message
                )
            }

            is Resource.Loading -> {
                viewModel.loginStateMutable.value = LoginState(loading = true)
            }
        }
    }
}
