package app.login.ui3

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination

/**
 * The screen a login leads to when no screen asked for it: home, with the back stack cleared, so
 * Back does not return to the login; [isHomeDataRefreshRequired] makes home reload its data.
 */
fun navigateAfterLoginSuccessScreen(navController: NavController, isHomeDataRefreshRequired: Boolean) {
    navController.navigate(HomeDestination.HomeScreen(isHomeDataRefreshRequired = isHomeDataRefreshRequired)) {
        popUpTo(0) { inclusive = true }
    }
}
