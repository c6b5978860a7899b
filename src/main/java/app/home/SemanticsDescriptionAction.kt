/*
 * Applies the stored text to a semantics receiver by calling o1.E_2.i; every kind value, including
 * values other than 0 and 1, makes that same call.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsDescriptionAction(val text: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, receiver)
            1 -> o1.E_2.i(text, receiver)
            else -> o1.E_2.i(text, receiver)
        }
    }
}
