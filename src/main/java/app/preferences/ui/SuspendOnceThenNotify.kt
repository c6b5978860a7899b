/*
 * Hides the bottom sheet and pops the current back-stack entry only after hiding has finished.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
import androidx.navigation.NavHostController
suspend fun SuspendOnceThenNotify(state: SheetState, navController: NavHostController) {
    state.hide()
    navController.popBackStack()
}
