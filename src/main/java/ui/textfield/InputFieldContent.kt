/*
 * Forwards the text, error state and label unchanged to ClearableInput.
 */
package ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

@Composable
fun InputFieldContent(text: MutableState<String>, isError: MutableState<Boolean>, label: String) {
    ClearableInput(text, isError, label)
}
