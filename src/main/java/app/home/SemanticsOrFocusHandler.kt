package app.home

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.login.pinverification.PinViewModel
import app.support.FieldKey
import o1.E_2

/** Kinds 0 and 1 set a semantics property; other kinds forward focus changes of the PIN3 field. */
fun SemanticsOrFocusHandler(value: Any, target: Any, kind: Int) = when (kind) {
    // Kinds 0 and 1 are handled identically; value must be a String and target a
    // SemanticsPropertyReceiver, or the casts throw.
    0 -> E_2.i(value as String, target as SemanticsPropertyReceiver)
    1 -> E_2.i(value as String, target as SemanticsPropertyReceiver)
    else -> (value as PinViewModel).onTextFieldFocusChanged(FieldKey.PIN3, (target as FocusState).isFocused)
}
