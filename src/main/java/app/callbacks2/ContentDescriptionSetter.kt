/*
 * Wraps a fixed string as a one-argument callback that, in every mode, casts its argument to
 * SemanticsPropertyReceiver and passes both to o1.E_2.i.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContentDescriptionSetter(
    private val text: String,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> o1.E_2.i(text, p1 as SemanticsPropertyReceiver)
            else -> o1.E_2.i(text, p1 as SemanticsPropertyReceiver)
        }
        return Unit
    }
}
