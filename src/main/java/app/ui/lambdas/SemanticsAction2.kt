/*
 * Applies one of two SemanticsHelper calls to the receiver by mode: mode 0 calls d, mode 1 calls
 * e, and any other mode leaves the receiver unchanged. Both import aliases name the same o1.E_2
 * class.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
internal class SemanticsAction2(
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper2.d(p1)
            1 -> SemanticsHelper.e(p1)
            else -> {}
        }
    }
}
