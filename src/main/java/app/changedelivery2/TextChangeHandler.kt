/*
 * Text-field change callback that stores the new text and sets the emptiness flag from it; for
 * example, "" gives true and "a" gives false.
 */
package app.changedelivery2

import androidx.compose.runtime.MutableState
class TextChangeHandler(
    private val text: MutableState<String>,
    private val isEmpty: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        text.value = it
        isEmpty.value = text.value.isEmpty()
    }
}
