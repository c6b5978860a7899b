/*
 * A semantics block that hands its fixed label, together with the receiver it is applied to, to
 * SemanticsHelper.i.
 */
package app.membership3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ContentDescriptionSetter(
    private val label: String,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Kind 0 and every other kind make the same call, so kind does not change the outcome.
     */
    override fun invoke(semanticsScope: SemanticsPropertyReceiver): Unit = when (kind) {
        0 -> {
            SemanticsHelper.i(label, semanticsScope)
        }
        else -> {
            SemanticsHelper.i(label, semanticsScope)
        }
    }
}
