/*
 * Passes the stored tag and the semantics receiver to E_2.i. Kinds 0 and 1 and all other values
 * make that identical call, so the result never depends on kind.
 */
package app.ui.delivery

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TagSemanticsSetterAlt(
    private val tag: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(tag, scope)

            1 -> E_2.i(tag, scope)

            else -> E_2.i(tag, scope)
        }
    }
}
