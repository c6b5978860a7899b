/*
 * Renders the action tray sheet's content as a Compose lambda object invoked with a column scope,
 * a composer and change flags. Each pass that is not skipped remembers one
 * ActionTrayTrackingLambda per view model instance and passes it to U_2.e together with Unit. It
 * then draws ConfirmationDialog with the held scope, texts, view model, sheetState and onDismiss.
 */
package app.synorio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import sysator.SysaTorViewModel
import app.synorio.SysaTorDialogs.ConfirmationDialog
import F0.U_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
class ActionTrayBottomSheetContent(
    private val viewModel: SysaTorViewModel,
    private val scope: CoroutineScope,
    private val title: String,
    private val message: String,
    private val sheetState: NavHostController,
    private val onDismiss: () -> Job
) : (ColumnScope, Composer, Int) -> Unit {

    override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            // For example, changed 16 masks to 16 and may skip, while changed 17 masks to 17 and
            // always redraws.
            composer.skipToGroupEnd()
        } else {
            // The tracking effect is remembered for as long as the view model stays the same
            composer.startReplaceGroup(-991486177)
            val viewModelChanged = composer.changedInstance(viewModel)
            var tracking = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been stored in this
            // slot yet.
            if (viewModelChanged || tracking === Composer.Empty) {
                tracking = ActionTrayTrackingLambda(viewModel)
                composer.updateRememberedValue(tracking)
            }
            composer.endReplaceGroup()
            U_2.e(
                composer,
                Unit,
                tracking as Function2<*, *, *>
            )
            ConfirmationDialog(
                scope,
                title,
                message,
                viewModel,
                sheetState,
                onDismiss,
                composer,
                0
            )
        }
    }
}
