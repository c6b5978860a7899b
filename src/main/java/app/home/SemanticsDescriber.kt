/*
 * Passes the nullable label and the semantics receiver to SemanticsHelper.i. Every value of kind
 * leads to that same call.
 */
package app.home

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class SemanticsDescriber(
    private val label: String?,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                SemanticsHelper.i(label, semantics)
            }
            else -> {
                SemanticsHelper.i(label, semantics)
            }
        }
    }
}
