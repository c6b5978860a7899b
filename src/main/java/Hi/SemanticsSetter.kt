/*
 * Passes its tag and the semantics receiver to E_2.i, and all four kind branches make the
 * identical call, so kind has no effect.
 */
package Hi

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSetter(
    private val tag: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Any kind value, including a negative one, reaches the same call.
        when (kind) {
            0 -> {
                E_2.i(tag, p1)
            }
            1 -> {
                E_2.i(tag, p1)
            }
            2 -> {
                E_2.i(tag, p1)
            }
            else -> {
                E_2.i(tag, p1)
            }
        }
    }
}
