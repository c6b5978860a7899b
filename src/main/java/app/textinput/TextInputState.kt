package app.textinput

import androidx.compose.runtime.mutableStateOf

/** A text field's state: the text typed so far. */
class TextInputState(initialText: String = "") {
    val text = mutableStateOf(initialText)
}
