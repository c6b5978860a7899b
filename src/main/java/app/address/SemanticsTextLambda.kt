/*
 * Passes text and the semantics receiver to E_2.i. All three branches make the same call. A
 * non-SemanticsPropertyReceiver argument throws ClassCastException before any branch is reached.
 */
package app.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTextLambda(val text: String, val variant: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any): Unit {
        val scope = obj as SemanticsPropertyReceiver
        when (variant) {
            0 -> {
                E_2.i(text, scope)
                return Unit
            }
            1 -> {
                E_2.i(text, scope)
                return Unit
            }
            else -> {
                E_2.i(text, scope)
                return Unit
            }
        }
    }
}
