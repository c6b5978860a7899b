package ui.textfield

import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.Composable

@Composable
fun InputFieldContent(text: MutableState2<String>, isError: MutableState2<Boolean>, label: String) {
    // The label is passed through unchanged and becomes part of the clear icon's description.
    ClearableInput(text, isError, label)
}
