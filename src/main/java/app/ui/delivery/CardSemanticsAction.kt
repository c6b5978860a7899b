/*
 * Semantics callback: kind 0 calls SemanticsHelper.i with an empty string and returns Unit; every
 * other kind returns false.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class CardSemanticsAction(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        if (kind == 0) {
            SemanticsHelper.i("", p1 as SemanticsPropertyReceiver)
            Unit
        } else {
            false
        }
}
