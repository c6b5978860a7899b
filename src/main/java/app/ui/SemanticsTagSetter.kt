/*
 * When used as a semantics block, it passes its tag and the receiver to o1.E_2.i for every variant
 * value.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class SemanticsTagSetter(
    private val tag: String,
    private val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> o1.E_2.i(tag, receiver)
            else -> o1.E_2.i(tag, receiver)
        }
    }
}
