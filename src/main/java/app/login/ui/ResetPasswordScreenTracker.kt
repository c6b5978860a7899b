/*
 * Sends one screen-view log through Logger2 for the reset password screen, picking the
 * social-login screen name when the tracker was built with isSocialLogin true.
 */
package app.login.ui

import app.nav.Logger2
import kotlinx.coroutines.CoroutineScope

class ResetPasswordScreenTracker(private val isSocialLogin: Boolean) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (isSocialLogin)
            Logger2
                .screen("Social Login Reset Password Screen")
                .send()
        else
            Logger2
                .screen("Reset Password Screen")
                .send()
    }
}
