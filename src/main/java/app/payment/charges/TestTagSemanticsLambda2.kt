/*
 * Assigns the stored tag as the content description of whichever semantics receiver it is invoked
 * on. The result is Unit, and invoke changes nothing else on the receiver.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TestTagSemanticsLambda2(
    val tag: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every kind sets the description from the tag.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0, 1, 2 -> semantics.contentDescription = tag
            else -> semantics.contentDescription = tag
        }
    }
}
