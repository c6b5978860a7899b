/*
 * Serves as a disposable-effect body: it stores the object returned by Logger2.screen in one of
 * two AppState fields, chosen by isSocialLogin, without sending it, and returns a
 * ResetPasswordUpdateDisposeResult carrying the same flag.
 */
package app.login.ui

import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2
import app.analytics3.AppState

class ResetPasswordUpdateEffect(private val isSocialLogin: Boolean) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        if (isSocialLogin)
            AppState.socialLoginResetPasswordUpdateScreen =
                Logger2
                    .screen("Social Login Reset Password Update Screen")
        else
            AppState.resetPasswordUpdateScreen =
                Logger2
                    .screen("Reset Password Update Screen")
        return ResetPasswordUpdateDisposeResult(isSocialLogin)
    }
}
