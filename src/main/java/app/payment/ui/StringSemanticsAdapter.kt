package app.payment.ui

import androidx.compose.ui.layout.z0_2
import coil3.compose.ConstraintsSizeResolver

class StringSemanticsAdapter(
    val value: Any,
    val kind : Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kind 0 tags the semantics receiver with the string; any other kind resolves a size
            // from the layout arguments.
            0 -> { val s = value as String; val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; o1.E_2.i(s, receiver); return Unit }
        }
        return ConstraintsSizeResolver.e(value as z0_2, p1 as z0_2.a_2)
    }
}
