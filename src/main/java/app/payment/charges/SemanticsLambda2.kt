/*
 * Sets semantics from the stored string. Kind 0 only sets the content description. Any other kind
 * marks the node as a heading and prefixes the description with "Section header: ".
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

class SemanticsLambda2(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> semantics.contentDescription = text
            else -> {
                semantics.heading()
                semantics.contentDescription = "Section header: " + text
            }
        }
    }
}
