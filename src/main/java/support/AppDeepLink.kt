package support

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.signup.ActionDispatcher

/** The deep links of the login and sign-up screen: the app's login address. */
object AppDeepLink {
    val fallbackRoutes: List<NavDeepLink> = listOf(navDeepLink(ActionDispatcher(1)))
}
