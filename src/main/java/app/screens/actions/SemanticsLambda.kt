/*
 * Applies E_2.i with the stored label to the given semantics receiver; every index value takes
 * that same call.
 */
package app.screens.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

internal class SemanticsLambda(
    private val label: String,
    private val index: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p: SemanticsPropertyReceiver) {
        when (index) {
            0, 1 -> E_2.i(label, p)
            else -> E_2.i(label, p)
        }
    }
}
