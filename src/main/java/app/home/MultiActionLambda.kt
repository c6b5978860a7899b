/*
 * Sets an accessibility content description or configures navigation pop-up behavior, depending on
 * an integer index fixed at construction. The captured message and the invocation receiver are
 * cast to the types that the chosen case needs, so the caller must pair index, message and
 * receiver consistently.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.signup3.SetFlagTrueThirdAction

class MultiActionLambda(
    val message: Any?,
    val lambda: Int,
): Function1<Any, Unit> {
    // The lambda index selects which captured action this instance performs.
    override fun invoke(receiver: Any) {
        // Indices 0 through 3 behave identically: message must be a String and receiver a
        // SemanticsPropertyReceiver, or the cast throws ClassCastException.
        when (lambda) {
            0 -> {
                val title = message as String
                val scope = receiver as SemanticsPropertyReceiver
                scope.contentDescription = title
            }
            1 -> {
                val dismiss = message as String
                val scope = receiver as SemanticsPropertyReceiver
                scope.contentDescription = dismiss
            }
            2 -> {
                val inquiry = message as String
                val scope = receiver as SemanticsPropertyReceiver
                scope.contentDescription = inquiry
            }
            3 -> {
                val text = message as String
                val scope = receiver as SemanticsPropertyReceiver
                scope.contentDescription = text
            }
            else -> {
                // Any other index, including negatives, lands here; message must be a
                // NavController and receiver a NavOptionsBuilder.
                val navController = message as NavController
                val builder = receiver as NavOptionsBuilder
                val rootPopUpScreen = navController.graph.startDestinationId
                // Pops back to the graph's start destination, with SetFlagTrueThirdAction
                // supplying the popUpTo configuration block.
                builder.popUpTo(rootPopUpScreen, SetFlagTrueThirdAction() as PopUpToBuilder.() -> Unit)
            }
        }
    }
}
