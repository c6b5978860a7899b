/*
 * Hands a fixed tag and the argument, cast to SemanticsPropertyReceiver, to o1.E_2.i; both mode
 * branches make the same call.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TagSemanticsSetter(
    private val tag: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> o1.E_2.i(tag, p1 as SemanticsPropertyReceiver)
            else -> o1.E_2.i(tag, p1 as SemanticsPropertyReceiver)
        }
        return Unit
    }
}
