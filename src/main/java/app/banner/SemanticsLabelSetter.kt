/*
 * When invoked with a semantics receiver, it passes its stored text and that receiver to o1.E_2.i,
 * whatever value kind holds.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLabelSetter(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o1.E_2.i(text, scope)
            else -> o1.E_2.i(text, scope)
        }
    }
}
