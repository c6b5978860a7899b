/*
 * Semantics lambda that passes its stored content string and the receiver to o1.E_2.i.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContentDescriptionSetter(
    private val content: String,
    private val target: Int,
) : Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    /**
     * target picks a when branch but cannot change the outcome, so any Int, including out-of-range
     * values, behaves the same.
     */
    override fun invoke(arg0: SemanticsPropertyReceiver) {
        // Every case applies the same semantics property.
        when (target) {
            0 -> o1.E_2.i(content, arg0)
            1 -> o1.E_2.i(content, arg0)
            else -> o1.E_2.i(content, arg0)
        }
    }
}
