package destinations

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.PersonalInfoScreens

/**
 * The edit-phone route's body in the compiled form that the shared route lambda (DamageDetailsRoute,
 * its second kind) calls: the personal-information router's phone screen.
 */
object EntryRoute {
    fun render(changed: Int, entry: NavBackStackEntry, navController: NavHostController, composer: Composer, content: Function3<*, *, *, *>) =
        PersonalInfoScreens.EditPhoneNoScreen(changed, entry, navController, composer, content)
}
