/*
 * Passes the stored text and the semantics receiver to SemanticsHelper.i and returns Unit for
 * every kind. An argument that is not a SemanticsPropertyReceiver throws ClassCastException.
 */
package app.ship.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextSemanticsLambda(
    val text: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        p1 as SemanticsPropertyReceiver
        when (kind) {
            0 -> SemanticsHelper.i(text, p1)
            else -> SemanticsHelper.i(text, p1)
        }
        return Unit
    }
}
