package app.payment.ui

import androidx.compose.ui.layout.Placeable

class StringSemanticsAdapter(
    val value: Any,
    val kind : Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kind 0 tags the semantics receiver with the string; any other kind places the measured
            // content at 0, 0.
            0 -> { val s = value as String; val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; o1.E_2.i(s, receiver); return Unit }
        }
        return with(p1 as Placeable.PlacementScope) { (value as Placeable).place(0, 0) }
    }
}
