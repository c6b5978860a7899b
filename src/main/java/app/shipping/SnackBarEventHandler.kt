/*
 * Reacts to an option callback. A failure shows a short snackbar with an error message. A success
 * hands the applied option to the previous screen and pops back to it.
 */
package app.shipping

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.brilevik.OptionCallback

class SnackBarEventHandler
constructor(
    private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navController: androidx.navigation.NavController,
) : (OptionCallback) -> Unit {
    override fun invoke(event: OptionCallback) {
        when (event) {
            is OptionCallback.OnFailedCallback -> {
                // A resource id of -1 sends the handler to the event's own message, or to a
                // generic connection error when that message is null.
                if (event.messageResId != -1) {
                    showSnackBar(context.getString(event.messageResId), SnackbarDuration.Short, "")
                } else {
                    showSnackBar(
                        event.message ?: context.getString(R.string.error_unknown_connection),
                        SnackbarDuration.Short,
                        "",
                    )
                }
            }
            is OptionCallback.OnSuccessCallback -> {
                // The option is written to the previous entry's saved state before popping, so the
                // screen returned to can read it under that key. If there is no previous entry,
                // nothing is stored.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "APPLIED_OPTION",
                    event.option,
                )
                navController.popBackStack()
            }
        }
    }
}
