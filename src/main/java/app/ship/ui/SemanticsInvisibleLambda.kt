/*
 * Semantics block that forwards its receiver to one call and does nothing else.
 */
package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsInvisibleLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        o1.E_2.d(semantics)
    }
}
