/*
 * Passes the stored text and the receiver to SemanticsHelper.i on every call.
 */
package Hi

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsValueSetter(
    private val text: String,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        // Throws unless the scope is a SemanticsPropertyReceiver.
        val scope2 = scope as SemanticsPropertyReceiver
        // Both branches make the same call, so kind has no effect on the result.
        when (kind) {
            0 -> {
                SemanticsHelper.i(text, scope2)
            }
            else -> {
                SemanticsHelper.i(text, scope2)
            }
        }
    }
}
