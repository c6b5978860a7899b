/*
 * Semantics callback that passes its tag and receiver to E_2.i; all modes, including the default
 * 0, make the same call.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

internal class SemanticsTestTagThirdLambda(private val tag: String, private val mode: Int = 0) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> E_2.i(tag, p1)
            1 -> E_2.i(tag, p1)
            else -> E_2.i(tag, p1)
        }
    }
}
