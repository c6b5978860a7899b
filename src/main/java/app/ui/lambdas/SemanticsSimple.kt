/*
 * Leaves the receiver untouched in mode 0 and passes it to SemanticsHelper2.d for every other mode
 * value.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper2

internal class SemanticsSimple(
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {}
            else -> SemanticsHelper2.d(p1)
        }
    }
}
