/*
 * Semantics block that passes text and the receiver to SemanticsHelper.i; both branches are
 * identical, so kind has no effect.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda2(val text: String, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
