/*
 * Sends the forgot-password request through the view model's repository and passes each result to
 * handleResource, suspending until the flow ends.
 */
package app.login2

import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest

class ResetPasswordAction(
        private val viewModel: ForgotPasswordViewModel,
        private val request: ForgotPasswordRequest
    ) {
        suspend operator fun invoke() {
            viewModel.repository.forgotPassword(request).collect { result ->
                viewModel.handleResource(result)
            }
        }
    }
