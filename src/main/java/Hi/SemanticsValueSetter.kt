package Hi

import semantics.SemanticsHelper
import semantics.SemanticsScope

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
                SemanticsHelper.applyTag(text, scope2)
            }
            else -> {
                SemanticsHelper.applyTag(text, scope2)
            }
        }
    }
}
