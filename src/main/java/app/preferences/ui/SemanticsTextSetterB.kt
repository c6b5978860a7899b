/*
 * Calls E_2.i with the stored text and the receiver whatever kind is. ConfirmDialog builds it with
 * kind 0 for the no button.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTextSetterB(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
