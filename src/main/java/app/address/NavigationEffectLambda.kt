/*
 * Groups navigation, screen-tracking and semantics callbacks, selected by variant; each cast
 * assumes that the caller passes the matching receiver type.
 */
package app.address

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import app.screenview.ScreenViewFactory
import app.settings3.ReleaseCallback
import app.support.AutomationStrings
import app.tracking.ScreenTracking
import app.ui.lambdas.PopUpToInclusiveLambda
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import o1.E_2

class NavigationEffectLambda(val variant: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (variant) {
            0 -> {
                val navigationBuilder = p1 as NavOptionsBuilder
                // StartupNavigationLambda(0) marks this pop as inclusive, and launchSingleTop
                // reuses the destination if it is already on top instead of stacking a second
                // copy.
                navigationBuilder.popUpTo(0, StartupNavigationLambda(0))
                navigationBuilder.launchSingleTop = true
                return Unit
            }
            1 -> {
                val navigationBuilder = p1 as NavOptionsBuilder
                // Pops back to StartupScreen, with PopUpToInclusiveLambda(0) configuring the
                // PopUpToBuilder.
                navigationBuilder.popUpTo(StartUpDestination.StartupScreen, PopUpToInclusiveLambda(0))
                return Unit
            }
            2 -> {
                // Runs as a DisposableEffect body: it records the settings screen as the current
                // tracked screen when entered and returns a ReleaseCallback as the effect's
                // result.
                p1 as DisposableEffectScope
                ScreenTracking.current = ScreenViewFactory.create("App Settings Screen")
                return ReleaseCallback()
            }
            else -> {
                val scope = p1 as SemanticsPropertyReceiver
                E_2.i(AutomationStrings.joinWithUnderscore(""), scope)
                return Unit
            }
        }
    }
}
