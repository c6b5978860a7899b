/*
 * Applies its text to the semantics receiver passed in; both kind branches make the same call, so
 * kind does not change the result.
 */
package app.compose.screens

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSetter(private val kind: Int, private val text: String) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val scope = p as SemanticsPropertyReceiver
        when (kind) {
            0 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
