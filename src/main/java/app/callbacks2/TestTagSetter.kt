/*
 * Hands a fixed test tag and the argument, cast to SemanticsPropertyReceiver, to o1.E_2.i; mode 0,
 * mode 1 and every other mode make identical calls.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSetter(
    private val testTag: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> o1.E_2.i(testTag, p1 as SemanticsPropertyReceiver)
            1 -> o1.E_2.i(testTag, p1 as SemanticsPropertyReceiver)
            else -> o1.E_2.i(testTag, p1 as SemanticsPropertyReceiver)
        }
        return Unit
    }
}
