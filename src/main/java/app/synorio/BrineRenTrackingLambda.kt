/*
 * Builds the coroutine block that runs after a successful instructions call: it logs and ends the
 * current trace, shows a success snackbar, then leaves the screen.
 */
package app.synorio

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.callbacks2.showSuccessSnackBar
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import tracing.TraceContext

fun brineRenTrackingLambda(
    sysaTorViewModel: SysaTorViewModel,
    trackingLabel: String,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    isHomeDataRefreshRequired: Boolean,
    navController: NavController,
    popBackTwoTimes: Boolean
): suspend CoroutineScope.() -> Unit {
    return {
        // A non-empty locationText gates every step, and it is cleared below, so a rerun does
        // nothing until it is set again.
        if (sysaTorViewModel.locationText.value.isNotEmpty()) {
        TraceContext.current()?.log("Tracking Driver Instruction API Success")
        TraceContext.current()?.end()
            showSuccessSnackBar(trackingLabel, showSnackbar)
            sysaTorViewModel.locationText.value = ""
            // Back-navigation is used only when no home refresh is required and the view model is
            // not initialized; otherwise navigateHome is called.
            if (!isHomeDataRefreshRequired && !sysaTorViewModel.initialized) {
                if(popBackTwoTimes){
                    navController.popBackStack()
                    navController.popBackStack()
                }else{
                    // Set the flag before popping back
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "isHomeDataRefreshRequired", true
                    )
                    navController.popBackStack()
                }
            } else {
                navigateHome(navController)
            }
        }
    }
}
