/*
 * Callback whose kind decides how the untyped argument is treated. Kind 0 casts it to a semantics
 * receiver and passes it with the route to SemanticsHelper. Any other kind pops navigation options
 * up to the route.
 */
package app.eldaren

import androidx.navigation.NavOptionsBuilder
import strings.StringUtils2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class RouteAction(private val route: String, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                SemanticsHelper.i(route, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                val localNavigationBuilder = p1 as NavOptionsBuilder
                // A blank route is rejected with IllegalArgumentException before popUpTo is
                // configured.
                if (StringUtils2.isBlank(route)) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // Inclusive is false, so the route itself stays on the back stack.
                localNavigationBuilder.popUpTo(route) { inclusive = false }
            }
        }
    }
}
