/*
 * Kinds 0 and 1 both pass the stored string and a semantics receiver to o1.E_2.i and return Unit;
 * any other kind reports whether the stored collection contains the argument.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTextAction(
    val value: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            o1.E_2.i(value as String, argument as SemanticsPropertyReceiver)
            Unit
        }
        1 -> {
            o1.E_2.i(value as String, argument as SemanticsPropertyReceiver)
            Unit
        }
        else -> (value as Collection<*>).contains(argument)
    }
}
