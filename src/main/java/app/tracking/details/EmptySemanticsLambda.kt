/*
 * Accepts a SemanticsPropertyReceiver and returns Unit; any other argument fails the cast.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class EmptySemanticsLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as SemanticsPropertyReceiver
        return Unit
    }
}
