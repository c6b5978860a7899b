/*
 * Semantics lambda pairing a text with a case number; invoking it passes the text and the receiver
 * to o1.E_2.i.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTextSetter2(
    private val text: String,
    private val target: Int,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    /**
     * Targets 0, 1, 2 and any other value take the same path, so target can be any Int.
     */
    override fun invoke(arg0: SemanticsPropertyReceiver) {
        // Every case applies the same semantics property.
        when (target) {
            0 -> o1.E_2.i(text, arg0)
            1 -> o1.E_2.i(text, arg0)
            2 -> o1.E_2.i(text, arg0)
            else -> o1.E_2.i(text, arg0)
        }
    }
}
