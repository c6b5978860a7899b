/*
 * Kinds 0 through 3 pass the stored string and the semantics receiver to the helper's i call. Any
 * other kind, including a negative one, requests focus instead.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class SemanticsTextLambda3(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            1 -> {
                SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            2 -> {
                SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            3 -> {
                SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            else -> {
                // Completion handler; the throwable is not used
                (target as androidx.compose.ui.focus.FocusRequester).requestFocus()
                return
            }
        }
    }
}
