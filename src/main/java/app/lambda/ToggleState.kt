/*
 * Two observable flags, expanded and selected, that start false whatever initialValue is.
 */
package app.lambda

import androidx.compose.runtime.mutableStateOf

class ToggleState(val initialValue: Boolean = false) {
    val isExpanded = mutableStateOf(false)
    val isSelected = mutableStateOf(false)
}
