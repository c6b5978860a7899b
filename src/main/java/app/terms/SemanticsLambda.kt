/*
 * A function object used as a semantics block; it passes its receiver unchanged to
 * SemanticsHelper.d.
 */
package app.terms

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        SemanticsHelper.d(semanticsScope)
    }
}
