/*
 * Applies semantics to the receiver through E_2.d when mode is 0. Any other mode leaves the
 * receiver unchanged.
 */
package app.brineren

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsConfigurator(
    private val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> E_2.d(scope)
        }
    }
}
