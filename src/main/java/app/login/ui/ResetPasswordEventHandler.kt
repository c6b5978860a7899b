/*
 * Turns each reset-password event into a focus or keyboard action. Idle clears focus, Step moves
 * focus in the given direction, and TextChanged sends focus to the user name or email field.
 * LoadingChanged shows or hides the software keyboard.
 */
package app.login.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.resetpassword.ResetPasswordEvent
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordEventHandler(
    private val focusManager: FocusManager,
    private val userNameFocusRequester: FocusRequester,
    private val emailFocusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<ResetPasswordEvent> {

    override suspend fun emit(value: ResetPasswordEvent) {
        when (value) {

            ResetPasswordEvent.Idle -> {
                // With force = false, focus stays put if the focused element refuses to give it
                // up.
                focusManager.clearFocus(force = false)
            }

            is ResetPasswordEvent.Step -> {
                // The Boolean that moveFocus returns is ignored, so a move that cannot happen
                // fails silently.
                focusManager.moveFocus(value.step)
            }

            is ResetPasswordEvent.TextChanged -> {
                // Only USER_NAME and EMAIL request focus, and any other key leaves focus
                // unchanged.
                when (value.key) {
                    ResetPasswordKeys.USER_NAME -> {
                        userNameFocusRequester.requestFocus()
                    }

                    ResetPasswordKeys.EMAIL -> {
                        emailFocusRequester.requestFocus()
                    }

                    else -> {
                        // do nothing.
                    }
                }
            }

            is ResetPasswordEvent.LoadingChanged -> {
                // The keyboard is shown while loading is true and hidden otherwise. When
                // keyboardController is null, neither call does anything.
                if (value.isLoading) {
                    keyboardController?.show()
                } else {
                    keyboardController?.hide()
                }
            }
        }
    }
}
