package app.ui.lambdas

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlin.Unit

/**
 * Pops to the startup screen inclusively via LaunchLoginLambda.
 */
class NavigateStartupLambda2 : (NavigationBuilder) -> Unit {
    override fun invoke(builder: NavigationBuilder) {
        val dest = StartUpDestination.StartupScreen
        builder.popUpTo(dest, LaunchLoginLambda())
    }
}
