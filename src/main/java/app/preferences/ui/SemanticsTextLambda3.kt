package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsHelper

/**
 * Kinds 0 to 3 all apply target as text. Any other kind expects target to be an E_2, not a String.
 */
class SemanticsTextLambda3(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                SemanticsHelper.applyTextSemantics(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            1 -> {
                SemanticsHelper.applyTextSemantics(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            2 -> {
                SemanticsHelper.applyTextSemantics(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            3 -> {
                SemanticsHelper.applyTextSemantics(target as String, p1 as SemanticsPropertyReceiver)
                return
            }

            else -> {
                // Completion handler; the throwable is not used
                androidx.compose.ui.focus.E_2.b(target as androidx.compose.ui.focus.E_2)
                return
            }
        }
    }
}
