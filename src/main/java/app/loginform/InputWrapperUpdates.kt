package app.loginform

import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/** A copy of the field under the names the login forms give its text and its error. */
fun InputWrapper.copy(inputText: String = value, error: Int? = errorId): InputWrapper =
    copy(value = inputText, errorId = error)

/** Sets the field's text, keeping its error. */
fun MutableStateFlow<InputWrapper>.updateInputText(inputText: String) {
    value = value.copy(value = inputText)
}
