/*
 * Configures navigation options so the back stack is popped up to a new CreateProfileScreen
 * destination, passing a PopUpToInclusive value.
 */
package app.signup3

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class CreateProfileNavigator : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder): Unit {
        val destination = LoginAndSignUpDestination.CreateProfileScreen()
        p1.popUpTo(destination, PopUpToInclusive())
        return Unit
    }
}
