/*
 * Records the origin route in the view model: "edit_email" only when both email and pin are
 * non-empty, otherwise "unverified_email".
 */
package app.login.ui3

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

class NavigateFromLambda(
    private val viewModel: VerifyEmailViewModel,
    private val email: String,
    private val pin: String
) {
    fun invoke() {
        viewModel.navigateFrom.value =
            if (email.isNotEmpty() && pin.isNotEmpty()) "edit_email" else "unverified_email"
    }
}
