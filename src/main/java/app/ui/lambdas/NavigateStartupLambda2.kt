/*
 * Pops the back stack up to and including the startup screen, because LaunchLoginLambda sets the
 * pop to inclusive.
 */
package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

class NavigateStartupLambda2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, LaunchLoginLambda())
    }
}
