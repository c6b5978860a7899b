/*
 * Builds a navigation-options callback that pops the back stack up to the create-profile screen,
 * passing DispatchFunction(2) as the second argument.
 */
package app.login.ui3

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import mapbuffer.DispatchFunction
import androidx.navigation.NavOptionsBuilder
internal fun CreateProfileNavigation(): (navigate: NavOptionsBuilder) -> Unit {
    return {
        val screen = LoginAndSignUpDestination.CreateProfileScreen()
        it.popUpTo(screen, DispatchFunction(2))
    }
}
