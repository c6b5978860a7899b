/*
 * Every kind does the same thing: it casts the argument to SemanticsPropertyReceiver, passes tag
 * and that receiver to E_2.i, and returns Unit. The kind value changes no behaviour.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TaggedSemanticsLambda(val tag: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i(tag, receiver)
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i(tag, receiver)
                return Unit
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i(tag, receiver)
                return Unit
            }
        }
    }
}
