/*
 * Forwards a stored label and semantics receiver to o1.E_2.i when invoked.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsStringSetter(
    private val label: String,
    private val mode: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Every mode value, 0, 1 or any other, ends in the same call with the same label and
        // scope.
        when (mode) {
            0 -> o1.E_2.i(label, scope)
            1 -> o1.E_2.i(label, scope)
            else -> o1.E_2.i(label, scope)
        }
    }
}
