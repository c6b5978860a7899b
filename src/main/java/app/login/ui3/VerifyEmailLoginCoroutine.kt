/*
 * Asks the email-verification view model to verify and log in, and uses fallbackCode when code is
 * empty.
 */
package app.login.ui3

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

suspend fun verifyEmailLoginCoroutine(
    viewModel: VerifyEmailViewModel,
    code: String,
    email: String,
    password: String,
    fallbackCode: String
) {
    viewModel.callVerifyEmailAndLogin(
        code.ifEmpty { fallbackCode },
        email,
        password
    )
}
