/*
 * Calls E_2.i with the stored text and the receiver, and every kind branch is identical. IconLabel
 * and TitleText build it with kind 0.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTextSetter2(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
