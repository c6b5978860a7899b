package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** `semantics` blocks that apply the captured text (kinds 0 to 2),
 *  or a completion callback that hands the captured focus object to `E_2.b`. */
internal class SemanticsOrDismissAction(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 to 2 expect a SemanticsPropertyReceiver argument. Other kinds ignore the
        // argument and require the captured target to be an E_2.
        when (kind) {
            0, 1, 2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                o1.E_2.i(target as String, semantics)
            }
            else -> {
                // The invoke argument is not used here; only the captured target is passed on.
                (target as androidx.compose.ui.focus.FocusRequester).requestFocus()
            }
        }
    }
}
