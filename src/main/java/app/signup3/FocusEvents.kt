package app.signup3

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

/**
 * Moves the sign-up form's focus and keyboard as a screen event asks: Default clears the focus,
 * Reset moves it to the next field, TextFieldFocused focuses that field, VisibilityChanged shows or
 * hides the keyboard. A field the form does not hold is left alone.
 */
internal fun handleFocusEvent(
    event: ScreenEvent,
    focusManager: FocusManager,
    fullNameFocusRequester: FocusRequester,
    emailFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    confirmPasswordFocusRequester: FocusRequester,
    shieldFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController,
) {
    when {
        event == ScreenEvent.Default -> focusManager.clearFocus()
        event is ScreenEvent.Reset -> focusManager.moveFocus(FocusDirection.Next)
        event is ScreenEvent.VisibilityChanged -> if (event.flag) keyboardController.show() else keyboardController.hide()
        event is ScreenEvent.TextFieldFocused -> when (event.textFieldKey) {
            FieldKey.NAME, FieldKey.SIGN_UP_USER_NAME -> fullNameFocusRequester.requestFocus()
            FieldKey.EMAIL, FieldKey.EMAIL_ADDRESS, FieldKey.SIGN_UP_EMAIL -> emailFocusRequester.requestFocus()
            FieldKey.PASSWORD, FieldKey.SIGN_UP_PASSWORD -> passwordFocusRequester.requestFocus()
            FieldKey.CONFIRM_PASSWORD -> confirmPasswordFocusRequester.requestFocus()
            FieldKey.PHONE -> shieldFocusRequester.requestFocus()
            else -> {}
        }
    }
}
