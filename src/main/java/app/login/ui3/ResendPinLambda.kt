/*
 * Sets resendAttempted, then asks the view model to resend the email verification PIN for the
 * stored email and pin.
 */
package app.login.ui3

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

class ResendPinLambda(
    private val viewModel: VerifyEmailViewModel,
    private val email: String,
    private val pin: String
)
{
    fun invoke() {
        viewModel.resendAttempted.value = true
        viewModel.callResendEmailVerifyPin(email, pin)
    }
}
