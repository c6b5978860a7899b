/*
 * Stores each new text in query before forwarding it to onValueChange, so the field's own state is
 * updated first.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

class TextChangeHandler(val onValueChange: (String) -> Unit, private val query: MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        query.value = newText
        onValueChange(newText)
    }
}
