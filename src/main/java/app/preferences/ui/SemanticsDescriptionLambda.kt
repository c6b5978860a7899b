/*
 * Semantics block that passes its stored description and the receiver to E_2.i when applied.
 */
package app.preferences.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsDescriptionLambda(private val description: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver): Unit = E_2.i(description, p1)
}
