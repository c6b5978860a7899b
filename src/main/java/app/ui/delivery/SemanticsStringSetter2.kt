/*
 * Applies its fixed text to a semantics receiver through o1.E_2.i; the cast throws
 * ClassCastException for any other parameter type.
 */
package app.ui.delivery

class SemanticsStringSetter2(
    val text: String,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        val scope = parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        // Kind 0 and every other kind make the same call, so kind does not change the result.
        return when (kind) {
            0 -> {
                o1.E_2.i(text, scope)
                Unit
            }
            else -> {
                o1.E_2.i(text, scope)
                Unit
            }
        }
    }
}
