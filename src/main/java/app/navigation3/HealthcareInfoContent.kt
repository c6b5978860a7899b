package app.navigation3

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation.screens.ProfileInfoRoute

/** The healthcare graph's information screen (NavigationCallbacks, kind 2): its router with the controller. */
@Composable
fun HealthcareInfoContent(navController: NavController) {
    ProfileInfoRoute(navController)
}
