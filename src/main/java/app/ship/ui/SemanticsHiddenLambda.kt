/*
 * Semantics block that only passes its receiver to a single call.
 */
package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsHiddenLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        o1.E_2.d(semantics)
    }
}
