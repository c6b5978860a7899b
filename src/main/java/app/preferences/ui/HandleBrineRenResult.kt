/*
 * Hides the bottom sheet, then reports the result of a brine-ren request: the first error's
 * message becomes a failure toast, or the success message is shown and the previous screen is
 * flagged to refresh.
 */
package app.preferences.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import androidx.navigation.NavHostController
suspend fun HandleBrineRenResult(
    state: SheetState,
    response: BrineRenResponse,
    showToast: (String, SnackbarDuration, String) -> Unit,
    successMessage: String,
    navController: NavHostController
) {
    // Hiding suspends until the sheet animation ends, so the toast follows the sheet's closing.
    state.hide()
    val errorsCount = response.response?.errors?.size
    // If the response or its errors list is missing, this throws rather than counting as success.
    val count = errorsCount!!
    if (count > 0) {
        val errorMessage = response.response.errors[0].message
        showToast(errorMessage, SnackbarDuration.Short, "failed")
    } else {
        showToast(successMessage, SnackbarDuration.Short, "success")
        // Ask the previous screen to reload its preference data.
        navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
    }
}
