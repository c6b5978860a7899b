package app.ui.delivery

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Both branches make the same call, so kind does not change behavior.
 */
class TagSemanticsSetterLambda(
    private val tag: String,
    private val kind: Int,
) : (I_2) -> Unit {
    override fun invoke(scope: I_2) {
        when (kind) {
            0 -> E_2.i(tag, scope)
            else -> E_2.i(tag, scope)
        }
    }
}
