package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import unnamed.ComposeNodeUtils

class TestTagSemanticsLambda2(
    val tag: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Kinds 0 to 2 set the description from the tag; any other kind passes the receiver and tag to
     * ComposeNodeUtils.emitNode.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0, 1, 2 -> semantics.contentDescription = tag
            else -> ComposeNodeUtils.emitNode(semantics, "\$this\$semantics", semantics, tag, semantics)
        }
    }
}
