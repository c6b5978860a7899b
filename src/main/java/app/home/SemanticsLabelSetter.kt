/*
 * Passes the non-null label and the semantics receiver to SemanticsHelper.i. Kinds 0, 1 and 2 and
 * every other value all make the identical call.
 */
package app.home

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class SemanticsLabelSetter(
    private val label: String,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                SemanticsHelper.i(label, semantics)
            }
            1 -> {
                SemanticsHelper.i(label, semantics)
            }
            2 -> {
                SemanticsHelper.i(label, semantics)
            }
            else -> {
                SemanticsHelper.i(label, semantics)
            }
        }
    }
}
