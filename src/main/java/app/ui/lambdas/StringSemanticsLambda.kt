/*
 * Passes the stored string and the argument, cast to a semantics receiver, to o1.E_2.i, ignoring
 * the index.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class StringSemanticsLambda(
    private val value: String,
    private val i: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        val scope = p as SemanticsPropertyReceiver
        o1.E_2.i(value, scope)
        return Unit
    }
}
