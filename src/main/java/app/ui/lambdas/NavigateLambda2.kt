package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

/**
 * Pops back to the startup screen with the target included, via DashboardLambda.
 */
class NavigateLambda2 : (NavigationBuilder) -> Unit {
    override fun invoke(builder: NavigationBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, DashboardLambda())
    }
}
