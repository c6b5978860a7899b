/*
 * Semantics block as a function object; it only passes the receiver to E_2.d.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class HideFromAccessibility : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        E_2.d(semantics)
    }
}
