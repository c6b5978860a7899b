/*
 * Semantics lambda that passes its stored tag and the receiver to o1.E_2.i.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSetter(
    private val tag: String,
    private val target: Int,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    /**
     * Returns Unit after the single call; target only chooses between two identical branches.
     */
    override fun invoke(arg0: SemanticsPropertyReceiver) {
        // Every case applies the same semantics property.
        when (target) {
            0 -> o1.E_2.i(tag, arg0)
            else -> o1.E_2.i(tag, arg0)
        }
    }
}
