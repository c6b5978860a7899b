/*
 * Lets callers show a snackbar from non-suspending code by launching the suspending host call in
 * the scope it holds.
 */
package app.support

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarController(
    val snackBarHostState: SnackbarHostState,
    val snackBarScope: CoroutineScope,
    val snackBarDataHolder: NavHostController?
) {
    /**
     * Returns at once. The launched call suspends until the snackbar is dismissed or its action is
     * taken, and the host shows overlapping requests one after another.
     */
    fun showSnackbar(duration: SnackbarDuration, message: String, actionLabel: String) {
        snackBarScope.launch {
            snackBarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = duration
            )
        }
    }
}
