/*
 * Casts its argument to SemanticsPropertyReceiver, passes it to o1.E_2.d and returns Unit.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class SemanticsSetter2 : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        o1.E_2.d(p as SemanticsPropertyReceiver)
        return Unit
    }
}
