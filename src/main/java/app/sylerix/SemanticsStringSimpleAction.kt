package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * All variants run the same call, so variant has no effect on the result.
 */
class SemanticsStringSimpleAction(
    val text: String,
    val variant: Int,
) : (I_2) -> Unit {
    override fun invoke(scope: I_2) {
        when (variant) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
