/*
 * Semantics block that passes text and the receiver to SemanticsHelper.i. Tag selects a branch,
 * and both branches make the same call.
 */
package app.shipping

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextSetter(val text: String, val tag: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(sc: SemanticsPropertyReceiver) {
        when (tag) {
            0 -> SemanticsHelper.i(text, sc)
            else -> SemanticsHelper.i(text, sc)
        }

    }
}
