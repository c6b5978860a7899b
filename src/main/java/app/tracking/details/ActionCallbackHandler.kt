/*
 * Runs one callback chosen by kind. Kinds 0 and 1 cast the payload to a String and the input to a
 * SemanticsPropertyReceiver. Any other kind runs the payload as a no-argument function and ignores
 * the input.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState
import o1.E_2

internal class ActionCallbackHandler(
    private val payload: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                val text = payload as String
                val receiver = input as SemanticsPropertyReceiver
                // The escaped dollar signs keep "$this$semantics" a literal string rather than a
                // template.
                assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
            }
            1 -> E_2.i(payload as String, input as SemanticsPropertyReceiver)
            else -> (payload as () -> Unit).invoke()
        }
    }
}
