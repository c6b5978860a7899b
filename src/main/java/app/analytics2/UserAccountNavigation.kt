package app.analytics2

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.ProfileDestination

internal class UserAccountNavigation : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigationBuilder: NavOptionsBuilder) {
        navigationBuilder.run {
            // Target the user account screen; the popUpTo builder turns inclusive on, so the
            // account screen is popped too.
            popUpTo(ProfileDestination.UserAccountScreen::class) { inclusive = true }
        }
    }

}
