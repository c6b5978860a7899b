/*
 * Pops the back stack up to the startup screen when navigating, and DashboardLambda makes the pop
 * include that screen.
 */
package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

class NavigateLambda2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, DashboardLambda())
    }
}
