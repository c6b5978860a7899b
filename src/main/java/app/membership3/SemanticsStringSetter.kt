/*
 * Applies the stored text to a semantics receiver through E_2.i; both kind branches make the same
 * call, so kind does not change the result.
 */
package app.membership3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsStringSetter(
    val text: String?,
    val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p: Any): Any? {
        val semantics = p as SemanticsPropertyReceiver
        return when (kind) {
            0 -> {
                E_2.i(text, semantics)
                Unit
            }
            else -> {
                E_2.i(text, semantics)
                Unit
            }
        }
    }
}
