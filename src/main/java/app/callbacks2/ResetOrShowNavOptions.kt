package app.callbacks2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options of leaving the terms screen for the new password (ReAcceptUtaScreens): the screen
 * the user leaves goes off the back stack, so back does not return to terms already accepted.
 */
fun ResetOrShowAction(navController: NavController): NavOptionsBuilder.() -> Unit = {
    navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
}
