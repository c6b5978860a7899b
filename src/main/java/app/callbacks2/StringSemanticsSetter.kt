/*
 * Passes a fixed string and the argument, cast once to SemanticsPropertyReceiver before any
 * variant check, to o1.E_2.i; all variants make the same call.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class StringSemanticsSetter(
    private val text: String,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        when (variant) {
            0 -> o1.E_2.i(text, receiver)
            1 -> o1.E_2.i(text, receiver)
            else -> o1.E_2.i(text, receiver)
        }
        return Unit
    }
}
