/*
 * A function object that passes each semantics receiver it gets to E_2.d.
 */
package app.signup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2
import kotlin.Unit

internal class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        E_2.d(p1)
    }
}
