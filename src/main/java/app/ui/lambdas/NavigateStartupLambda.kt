/*
 * Configures navigation to pop the back stack up to the startup screen destination, with
 * PopUpToInclusive as the popUpTo block.
 */
package app.ui.lambdas

import com.galberio.mobile.android.navigation.destination.StartUpDestination

class NavigateStartupLambda : Function1<Any, Unit> {
    override fun invoke(nav: Any) {
        (nav as androidx.navigation.NavOptionsBuilder).popUpTo(StartUpDestination.StartupScreen, PopUpToInclusive)
    }
}
