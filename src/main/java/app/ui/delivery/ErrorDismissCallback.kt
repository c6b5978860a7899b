/*
 * Kinds 0 and 1 pass captured as a string to SemanticsHelper.i. Any other kind passes captured, as
 * a MutableState, with false to DamageDetailsKt.setVisible.
 */
package app.ui.delivery

import createclaim.ui.DamageDetailsKt
import androidx.compose.runtime.MutableState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ErrorDismissCallback(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> DamageDetailsKt.setVisible(captured as MutableState<Boolean?>, false)
        }
    }
}
