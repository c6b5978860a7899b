package createclaim.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Kind 0 forwards a changed text value; any other kind applies the string to a semantics receiver.
class FieldChangeHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Casts fail with ClassCastException if target or argument do not match the kind given at
     * construction.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as (String) -> Unit).invoke(p1 as String)
            else -> E_2.i(target as String, (p1 as SemanticsPropertyReceiver))
        }
    }
}
