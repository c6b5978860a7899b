package app.login.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** Takes the screen being left off the back stack, so back does not return to it. */
fun NavOptionsBuilder.popUpToCurrent(navController: NavController) {
    navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
}
