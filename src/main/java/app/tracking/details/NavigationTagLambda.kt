/*
 * Kinds 0 and 1 pass the String payload and the SemanticsPropertyReceiver to E_2.i. Any other kind
 * treats the payload as a NavController and sets the NavOptionsBuilder to pop up to the graph's
 * start destination, with SemanticsActionLambda(1) as the popUpTo options block.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.SemanticsActionLambda
import o1.E_2

class NavigationTagLambda(val payload: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A payload of the wrong type for its kind fails this cast and throws.
                val logMetadata = payload as String
                E_2.i(
                    logMetadata,
                    p1 as SemanticsPropertyReceiver
                )
                return Unit
            }
            1 -> {
                val destination = payload as String
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i(destination, receiver)
                return Unit
            }
            else -> {
                val navController = payload as androidx.navigation.NavController
                (p1 as androidx.navigation.NavOptionsBuilder).popUpTo(
                    navController.graph.startDestinationId, SemanticsActionLambda(1)
                )
                return Unit
            }
        }
    }
}
