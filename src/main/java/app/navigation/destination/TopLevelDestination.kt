package app.navigation.destination

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/** Destinations that the home opens on top of itself. */
object TopLevelDestination {
    /** Opens the consent login with the consent (OneTrust) cookie. */
    fun appendOneTrustDestination(cookie: String, navController: NavController) {
        navController.navigate(LoginAndSignUpDestination.ConsentLoginDestination(cookie))
    }
}
