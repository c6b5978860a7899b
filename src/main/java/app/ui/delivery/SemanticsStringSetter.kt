/*
 * Semantics lambda that passes its stored text and the receiver to o1.E_2.i.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsStringSetter(
    private val text: String,
    private val target: Int,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    /**
     * target never changes the result; the text is passed exactly as stored, with no check on its
     * content.
     */
    override fun invoke(arg0: SemanticsPropertyReceiver) {
        // Every case applies the same semantics property.
        when (target) {
            0 -> o1.E_2.i(text, arg0)
            else -> o1.E_2.i(text, arg0)
        }
    }
}
