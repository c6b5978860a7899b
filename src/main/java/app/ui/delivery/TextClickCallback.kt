/*
 * Kinds 0 to 3 pass captured as a string to SemanticsHelper.i. Other kinds treat captured as a
 * string handler and forward p1; input that is too long is dropped, not truncated.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextClickCallback(val captured: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 3 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> {
                val s = p1 as String
                // Only input of at most 57 characters is passed on.
                if (s.length <= 57) (captured as (String) -> Unit).invoke(s)
            }
        }
    }
}
