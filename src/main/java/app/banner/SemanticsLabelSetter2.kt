/*
 * Applies label to a semantics receiver through E_2.i; kind 0 and every other kind make the same
 * call.
 */
package app.banner

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelSetter2(
    val label: String,
    val kind : Int
): (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        when(kind){
            0->{E_2.i(label, scope)}
            else -> {E_2.i(label, scope)}
        }
    }
}
