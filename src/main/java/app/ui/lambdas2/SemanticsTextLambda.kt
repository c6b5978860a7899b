/*
 * Applies the fixed text to a semantics receiver. Id 0 calls assertScreenState with the receiver
 * three times and a literal name, and every other id passes the text to E_2.i.
 */
package app.ui.lambdas2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState
import unnamed.ComposeTestTags as ComposeTestTagUtil
import o1.E_2

class SemanticsTextLambda(val text: String, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast happens before the id check, so every id needs a SemanticsPropertyReceiver
        // argument or it throws ClassCastException.
        val semanticsScope = p1 as SemanticsPropertyReceiver
        when (id) {
            0 -> {
                assertScreenState(
                    semanticsScope,
                    "\$this\$semantics",
                    semanticsScope,
                    text,
                    semanticsScope
                ) }
            1 -> {
                E_2.i(text, semanticsScope)
            }
            else -> {
                E_2.i(text, semanticsScope)
            }
        }
    }
}
