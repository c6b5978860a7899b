/*
 * TextResetCallback stores the value and clears the error. TextStateCallback logs the value,
 * stores it and sets the reset flag to true.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import app.support.Logger2 as Logger

fun TextResetCallback(
    value: String,
    textState: MutableState<String?>,
    errorState: MutableState<String?>
) {
    textState.value = value
    errorState.value = null
}

fun TextStateCallback(
    value: String,
    onValueChangedState: MutableState<String?>,
    onResetState: MutableState<Boolean?>
) {
    Logger.debug("Link clicked: $value")
    onValueChangedState.value = value
    onResetState.value = true
}
