/*
 * Applies E_2.i with the stored tag to a Compose semantics scope; the index is kept but does not
 * change the outcome.
 */
package app.login.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsSetter(private val tag: String, private val index: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // both variants apply the same semantics property
        when (index) {
            0 -> E_2.i(tag, scope)
            else -> E_2.i(tag, scope)
        }
    }
}
