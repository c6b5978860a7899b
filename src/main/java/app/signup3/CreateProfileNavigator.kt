package app.signup3

import androidx.navigation.NavOptionsBuilder as g0_2
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class CreateProfileNavigator : Function1<g0_2, Unit> {
    override fun invoke(p1: g0_2): Unit {
        val destination = LoginAndSignUpDestination.CreateProfileScreen()
        // Navigates to profile creation, popping the back stack up to and including the configured
        // entry.
        p1.popUpTo(destination, PopUpToInclusive())
        return Unit
    }
}
