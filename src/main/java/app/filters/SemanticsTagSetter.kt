/*
 * Semantics block that passes txtValue, as decimal text, with the receiver to o1.E_2.i.
 */
package app.filters

class SemanticsTagSetter(val txtValue: Int) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        o1.E_2.i(txtValue.toString(), p1)
    }
}
