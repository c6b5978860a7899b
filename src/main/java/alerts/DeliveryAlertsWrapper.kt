package alerts

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import dialog.DialogState

/**
 * The postal details screen's error dialog, cancelled ([kind] 2): the dialog closes and the screen
 * leaves for the one it was opened from.
 */
class DeliveryAlertsWrapper(
    private val kind: Int,
    private val dialogState: MutableState<DialogState>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        dialogState.value = DialogState.USPS_DIALOG_HIDDEN
        navController.popBackStack()
    }
}
