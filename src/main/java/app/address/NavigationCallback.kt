/*
 * One-argument callback keyed by kind. Kind 0 starts the PMO edit trace and returns the handler
 * that ends it on dispose, and kind 1 starts the tracking details trace and returns a
 * ClearCallbackDisposable. Kind 3 pops the back stack to the create-profile screen. Every branch
 * returns a value, Unit when there is nothing else.
 */
package app.address

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import app.ui.lambdas.PopUpToInclusiveLambda
import app.tracking.details.ClearCallbackDisposable
import app.analytics3.AppState
import app.nav.Logger2
import app.nav.NavigationBuilder

class NavigationCallback(private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                AppState.pmoEditScreenTrace = Logger2.startTrace("PMO Edit Address Screen")
                return DisposableEffectHandler()
            }
            1 -> {
                AppState.trackingDetailsTrace = Logger2.startTrace("Tracking Details Screen")
                return ClearCallbackDisposable()
            }
            2 -> return Unit
            3 -> {
                (arg as NavigationBuilder).popUpTo(PopUpToInclusiveLambda(1), LoginAndSignUpDestination.CreateProfileScreen())
                return Unit
            }
            else -> return Unit
        }
    }
}
