/*
 * Turns a stored target into a one-argument callback. Kind 0 treats the target as a String
 * callback and forwards the argument to it. Any other kind treats the target as a LoginViewModel
 * and passes the argument to setBottomSheetDialog.
 */
package app.ui.delivery

import app.login.ui3.UserLoginAction
import app.userlogin.flow.LoginViewModel

class DialogCallbackLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String) -> Unit
                callback.invoke(p1 as String)
            }

            else -> {
                val viewModel = target as LoginViewModel
                viewModel.setBottomSheetDialog(p1 as UserLoginAction)
            }
        }
    }
}
