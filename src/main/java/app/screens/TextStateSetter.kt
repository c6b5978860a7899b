/*
 * Writes the received text into state, and kind 0 and every other kind store it the same way.
 */
package app.screens

import androidx.compose.runtime.MutableState
class TextStateSetter(
    private val state: MutableState<String>,
    private val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> state.value = text
            else -> state.value = text
        }
    }
}
