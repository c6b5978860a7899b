package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Every variant takes the same path, so the value of variant never changes what is invoked.
 */
class SemanticsStringAction(
    val text: String,
    val variant: Int,
) : (I_2) -> Unit {
    override fun invoke(scope: I_2) {
        when (variant) {
            0 -> E_2.i(text, scope)
            1 -> E_2.i(text, scope)
            2 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
