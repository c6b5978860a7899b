/*
 * Reacts to an error code in GetBrineRenState. Codes 723 and 605 navigate to the home screen with
 * errorMessage set to true. Any other code is turned into a message through ErrorMessageTables and
 * shown in a short snackbar.
 */
package app.synorio

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.HomeDestination
import delivery.instructions.GetBrineRenState

internal class ServiceCodeHandler(
    private val state: GetBrineRenState,
    private val navController: androidx.navigation.NavHostController,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context
) {
    operator fun invoke() {
        // A null errorMessage means there is nothing to handle, so the handler returns without
        // navigating or showing anything.
        val errorCode = state.errorMessage ?: return
        // These codes send the user back to the home screen instead of showing an error.
        if (errorCode == "723" || errorCode == "605") {
            navController.navigate(HomeDestination.HomeScreen(errorMessage = true))
        } else {
            val errorMsg = app.support.ErrorMessageTables.getApiErrorMessage(context, errorCode)
            showSnackbar(errorMsg, SnackbarDuration.Short, "failed")
        }
    }
}
