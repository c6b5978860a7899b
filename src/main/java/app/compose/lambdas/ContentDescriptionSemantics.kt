/*
 * Semantics-block function object that passes its receiver scope, with a fixed string, to E_2.i.
 */
package app.compose.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class ContentDescriptionSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        E_2.i("", scope)
    }
}
