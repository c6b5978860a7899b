/*
 * An id-picked callback for pop-up and navigation-option blocks.
 */
package app.ui.lambdas

import app.login.ui3.ScreenActionLambda
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.galberio.mobile.android.navigation.destination.ProfileDestination

class NavigationAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Any id other than 0 or 1 pops back to UserAccountScreen. ScreenActionLambda(1)
        // configures that pop, and a non-NavOptionsBuilder argument throws.
        when (id) {
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }
            1 -> (p1 as String)
            else -> (p1 as NavOptionsBuilder).popUpTo(
                ProfileDestination.UserAccountScreen,
                ScreenActionLambda(1) as PopUpToBuilder.() -> Unit
            )
        }
    }
}
