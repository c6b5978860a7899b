/*
 * Wraps a text as a semantics block that passes the text and the receiver to E_2.i.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

internal class SemanticsTagSetter(
    private val text: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        E_2.i(text, receiver)
    }
}
