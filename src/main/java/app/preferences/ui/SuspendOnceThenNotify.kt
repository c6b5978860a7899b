package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.navigation.NavHostController as NavController2
/**
 * Pops the back stack only after the call on state returns.
 */
suspend fun SuspendOnceThenNotify(state: j6_2, navController: NavController2) {
    state.hide()
    navController.popBackStack()
}
