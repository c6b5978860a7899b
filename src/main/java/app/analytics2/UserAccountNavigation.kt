package app.analytics2

import androidx.navigation.NavOptionsBuilder as g0_2
import com.galberio.mobile.android.navigation.destination.ProfileDestination

internal class UserAccountNavigation : (g0_2) -> Unit {

    override fun invoke(navigationBuilder: g0_2) {
        navigationBuilder.run {
            // Target the user account screen; the popUpTo builder turns inclusive on, so the
            // account screen is popped too.
            popUpTo(ProfileDestination.UserAccountScreen::class) { inclusive = true }
        }
    }

}
