/*
 * Semantics block that passes its stored text and the receiver to E_2.i when applied.
 */
package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda(private val text: String, private val type: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit = E_2.i(text, p1)
}
