package app.navigation

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/** Opens the login and sign-up graph, as the home tabs' login links do. */
fun navigateToLogin(navController: NavController) {
    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
}
