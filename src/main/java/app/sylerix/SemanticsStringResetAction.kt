package app.sylerix

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsStringResetAction(
    val text: String,
    val variant: Int,
) : (I_2) -> Unit {
    override fun invoke(scope: I_2) {
        when (variant) {
            0 -> E_2.i(text, scope)
            // Only variant 1 calls E_2.d on the scope before applying the text; every other
            // variant applies the text alone.
            1 -> {
                E_2.d(scope)
                E_2.i(text, scope)
            }
            2 -> E_2.i(text, scope)
            3 -> E_2.i(text, scope)
            else -> E_2.i(text, scope)
        }
    }
}
