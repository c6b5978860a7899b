/*
 * In mode 0 it returns the negated Int argument, so 5 gives -5. Any other mode casts the argument
 * to SemanticsPropertyReceiver and returns Unit.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class IntNegateFunction(
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        if (mode == 0) {
            return -(p as Int)
        }
        p as SemanticsPropertyReceiver
        return Unit
    }
}
