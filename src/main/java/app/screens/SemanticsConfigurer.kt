/*
 * Picks semantics setup by kind: kind 1 does nothing, while kind 0 and every other kind call d on
 * o1.E_2, which is imported under two aliases.
 */
package app.screens

import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsConfigurer(
    private val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.d(scope)
            1 -> Unit
            else -> SemanticsHelper2.d(scope)
        }
    }
}
