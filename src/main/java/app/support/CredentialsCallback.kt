/*
 * Passes an authentication result on to the social login flow. A failure is logged and handed to
 * LoginResultHandler as null credentials, and a success hands over the credentials, both with the
 * same SocialLoginCallback.
 */
package app.support

import com.auth0.android.callback.Callback as AuthCallback
import com.auth0.android.authentication.AuthenticationException as AuthError
import app.login.ui3.SocialLoginCallback
import app.nav.Logger2
import com.auth0.android.result.Credentials

class CredentialsCallback(val callback: SocialLoginCallback): AuthCallback<Credentials, AuthError> {
    override fun onFailure(error: AuthError) {
        Logger2.d(error.logTag(), error)
        LoginResultHandler.handleResult(null, callback)
    }

    override fun onSuccess(credentials: Credentials) {
        LoginResultHandler.handleResult(credentials, callback)
    }
}
