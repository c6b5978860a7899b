/*
 * Indexes 0 through 3 pass the captured string and a semantics receiver to SemanticsHelper.i. Any
 * other index runs as a navigation-options block that pops the back stack of the captured
 * NavHostController.
 */
package app.address

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Runs one of several captured lambda bodies, chosen by index.
class SemanticsNavigateAction(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        1 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        2 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        3 -> { SemanticsHelper.i(target as String, p1 as SemanticsPropertyReceiver); Unit }
        else -> {
            val navController = target as NavHostController
            // The builder is only cast, never configured, so the cast just checks the argument
            // type before the pop.
            p1 as NavOptionsBuilder
            navController.popBackStack()
            Unit
        }
    }
}
