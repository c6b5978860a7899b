/*
 * Passes text and the receiver to SemanticsHelper.i; both branches make the same call, so kind
 * changes nothing.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextSetter4(
    val text: String,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) SemanticsHelper.i(text, p1 as SemanticsPropertyReceiver) else SemanticsHelper.i(text, p1 as SemanticsPropertyReceiver)
    }
}
