/*
 * Compose semantics block that passes its receiver, unchanged, to the imported helper's d
 * function.
 */
package app.location.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper2

class ClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper2.d(p1)
    }
}
