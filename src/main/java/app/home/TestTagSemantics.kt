/*
 * Forwards its tag and the semantics receiver to o1.E_2.i whenever it is invoked.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSemantics(private val tag: String, private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when(kind) {
            // Every kind value, including those outside 0 to 2, reaches this same call.
            0, 1, 2 -> o1.E_2.i(tag, semantics)
            else -> o1.E_2.i(tag, semantics)
        }
    }
}
