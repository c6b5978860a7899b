/*
 * Acts as a single function object whose behaviour is fixed by an integer kind. Kind 0 copies a
 * layout's window bounds into an autofill node, kind 1 passes a string to a profile view model as
 * the phone, and any other kind toggles the sign-up opt-in checkbox. The target and the argument
 * are cast unchecked, so each kind needs matching types.
 */
package app.ui

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.brilevik.UserProfileViewModel
import app.emailverification.SignUpViewModel
import state.PrivacyCbxState

class ActionDispatcher(private val kind: Int, private val target: Any) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val autofillNode = target as AutofillNode
                val rootCoordinates = p1 as LayoutCoordinates
                autofillNode.boundingBox = rootCoordinates.boundsInWindow()
            }

            1 -> {
                val viewModel = target as UserProfileViewModel
                viewModel.setPhone(p1 as String)
            }

            else -> {
                val viewModel = target as SignUpViewModel
                // Reads the current opt-in state and writes its opposite, so each call flips it:
                // checked becomes unchecked and the reverse.
                val isChecked = (viewModel.optInFlow.value as PrivacyCbxState).isChecked
                if (isChecked) {
                    (viewModel).setOptInChecked(false)
                } else {
                    (viewModel).setOptInChecked(true)
                }
            }
        }
    }
}
