/*
 * Semantics callback: kind 0 calls SemanticsHelper.i with an empty string; every other kind does
 * nothing.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class EmptyDescriptionSemantics(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) SemanticsHelper.i("", p1 as SemanticsPropertyReceiver)
    }
}
