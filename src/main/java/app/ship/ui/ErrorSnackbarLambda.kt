/*
 * Shows an API error snackbar when run in a coroutine, then resets the related screen state. The
 * message is looked up from the session's transaction id, falling back to a string resource when
 * that id is null. After the snackbar is requested, the ship-to input is revalidated with empty
 * text and the startup cookie state is cleared, in that order.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope
import ims.ShipPageStates
import ims.ShipPageUserEvents

class ErrorSnackbarLambda(
    private val context: Context,
    private val errorState: ShipPageStates,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: ShipPackageViewModel,
    private val onDone: ShipPageUserEvents
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show error snackbar
        val transId: String = errorState.startupState.sharedSessionState.sessionLazy
            ?: context.getString(2131823248)
        val errMsg: String = ErrorMessageTables.getApiErrorMessage(context, transId)
        onResult(
            errMsg,
            SnackbarDuration.Short,
            "failed"
        )
        viewModel.validateShipToInput("", null)
        onDone.clearStartupRetrieveIMSCookieState()
    }
}
