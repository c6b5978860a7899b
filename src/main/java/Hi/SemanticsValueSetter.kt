package Hi

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Both branches tag the same text, so kind has no effect.
 */
class SemanticsValueSetter(
    private val text: String,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        // Throws unless the scope is a SemanticsScope.
        val scope2 = scope as SemanticsScope
        when (kind) {
            0 -> {
                SemanticsHelper.i(text, scope2)
            }
            else -> {
                SemanticsHelper.i(text, scope2)
            }
        }
    }
}
