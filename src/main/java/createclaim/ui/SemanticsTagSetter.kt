/*
 * Semantics callback that passes its tag and the receiver to o1.E_2.i; both kind branches make the
 * same call.
 */
package createclaim.ui

import kotlin.Unit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTagSetter(
    val tag: String,
    val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(tag, scope)
            else -> o1.E_2.i(tag, scope)
        }
    }
}
