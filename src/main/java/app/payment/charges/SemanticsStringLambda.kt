package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * All three variants do the same thing, and obj must be a SemanticsPropertyReceiver in each.
 */
class SemanticsStringLambda(val text: String, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(text, obj as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                E_2.i(text, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                E_2.i(text, obj as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
