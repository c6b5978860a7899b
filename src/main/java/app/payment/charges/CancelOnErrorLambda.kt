/*
 * Packs two single-argument actions into one function object. The constructor that is used fixes
 * kind, and invoke branches on kind, casting the stored target and the argument to the types that
 * branch needs.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import ps.c_2

class CancelOnErrorLambda : (Any) -> Any {
    val kind: Int
    val target: Any

    constructor(text: String) {
        kind = 0
        target = text
    }

    constructor(call: c_2, owner: c_2.a_2) {
        kind = 1
        target = call
    }

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val text = target
                // An argument of any other type throws ClassCastException, since the cast is
                // unchecked until run time.
                val scope = value as SemanticsPropertyReceiver
                scope.contentDescription = text as String
                return Unit
            }
            else -> {
                val call = target as c_2
                call.b(null)
                return Unit
            }
        }
    }
}
