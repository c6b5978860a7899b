package app.terms

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.login.reaccept.ReAcceptUTAState
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination

/** After the terms are accepted on the way in (walkthrough), the user sets a new password. */
fun routeToPasswordScreen(
    state: ReAcceptUTAState,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
) {
    navController.navigate(PersonalInfoDestination.EditPasswordScreen("NEW_PASSWORD"))
}

/** Back from the terms screen: to the screen before it, or home when there is none. */
fun handleBackNavigation(navController: NavController, isSocialSignup: Boolean) {
    if (!navController.popBackStack()) navController.navigate(HomeDestination.HomeScreen())
}
