package app.analytics2

import androidx.navigation.NavOptionsBuilder as g0_2
import androidx.navigation.PopUpToBuilder as q0_2
import com.galberio.mobile.android.navigation.destination.ProfileDestination

internal class UserAccountNavigation : (g0_2) -> Unit {

    override fun invoke(navigationBuilder: g0_2) {
        navigationBuilder.run {
            // Target the user account screen, then copy the flags set on the builder
            h = ProfileDestination.UserAccountScreen::class
            // After these assignments f holds the popUpTo builder's a, which is true, so the false
            // set here does not survive.
            d = -1
            f = false
            val popUpToBuilder = q0_2()
            popUpToBuilder.inclusive = true
            f = popUpToBuilder.a
            g = popUpToBuilder.b
        }
    }

}
