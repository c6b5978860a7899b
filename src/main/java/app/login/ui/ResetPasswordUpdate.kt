package app.login.ui

import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2

/** Reports the new-password screen as it comes up, after a social login or not. */
fun DisposableEffectScope.ResetPasswordUpdate(isSocialLogin: Boolean) {
    Logger2.screen(if (isSocialLogin) "Social Login Reset Password Update Screen" else "Reset Password Update Screen").send()
}
