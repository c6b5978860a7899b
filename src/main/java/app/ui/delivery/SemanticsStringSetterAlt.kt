/*
 * Passes its fixed text and the semantics receiver to o1.E_2.i, casting the parameter inside each
 * branch.
 */
package app.ui.delivery

class SemanticsStringSetterAlt(
    val text: String,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        // Both branches are identical, so any kind value produces the same call and returns Unit.
        return when (kind) {
            0 -> {
                o1.E_2.i(text, parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                o1.E_2.i(text, parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
                Unit
            }
        }
    }
}
