/*
 * Reacts to a tracking result that carries an error code by picking one of three outcomes: an
 * error dialog, a snack bar followed by a back-pop, or a snack bar followed by a session reset and
 * a jump home. The message comes from request's error code, but the branch is chosen by
 * requestForm's code. The pending-tracking and session singletons are written here. The three
 * result callbacks fire at the end, in a fixed order, on every path.
 */
package app.tracking.details

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.tracking3.TrackingDetailState
import app.tracking.dco.TrackingDetailsViewModel
import callbacks.TrackingCallbacks
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.support.ErrorMessageTables as ErrorMessageUtil
import util.PendingTracking
import util.TrackingSession

internal suspend fun handleTrackingResult(
    request: TrackingDetailState,
    context: Context,
    requestForm: TrackingDetailState,
    viewModel: TrackingDetailsViewModel,
    navController: NavHostController,
    saveToCache: Boolean,
    trackingNumber: String?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val errorCode = request.errorCode
    if (errorCode != null) {
        val errorMessage = ErrorMessageUtil.getErrorMessage(context, errorCode)
        val code = requestForm.errorCode
        // These codes are handled by the view model instead of a snack bar
        if (code == "150022" || code == "E0002") {
            viewModel.showErrorDialog.value = true
        } else {
            // Marks the tracking number as pending in shared state; this is skipped for the dialog
            // codes.
            if (saveToCache) {
                PendingTracking.isPending = true
                PendingTracking.trackingNumber = trackingNumber
            }
            // With no active account and no session, the user is sent back; codes 1044 and 4000
            // flag the previous screen through its saved state instead of showing a snack bar.
            if (TrackingSession.activeAccount == "" && !TrackingSession.isSessionActive) {
                if (code == "1044" || code == "4000") {
                    navController.previousBackStackEntry?.savedStateHandle?.set("isTrackingNumberError", true)
                } else {
                    showSnackBar(errorMessage, SnackbarDuration.Short, "")
                }
                navController.popBackStack()
            } else {
                showSnackBar(errorMessage, SnackbarDuration.Short, "")
                // The session is cleared before navigating home, so the home screen starts without
                // account state.
                TrackingSession.reset()
                TrackingSession.activeAccount = ""
                navController.navigate(HomeDestination.HomeScreen(null, null, null, false))
            }
        }
    }
    // This is also reached when errorCode is null; unset callbacks are skipped.
    TrackingCallbacks.onResultHandled?.trigger()
    TrackingCallbacks.onResultRefresh?.trigger()
    TrackingCallbacks.onResultCleanup?.trigger()
}
