package app.login.ui3

import app.nav.Logger2

/**
 * The social flag decides which of two analytics event names is sent.
 */
suspend fun pinVerificationAnalytics(isSocialLogin: Boolean) {
    if (isSocialLogin) Logger2.event("Social Login Reset Password Pin Verification").send()
    else Logger2.event("Reset Password Pin Verification").send()
}

/** The PIN screen's report of a verification started from a social login. */
object PinVerificationAnalytics {
    suspend fun socialLogin() = pinVerificationAnalytics(true)
}
