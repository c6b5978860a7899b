/*
 * Holds three no-argument actions chosen by kind. Kind 0 resets checkout through the
 * NavHostController once per set flag, then clears the flag. Kind 1 launches the enrollment reset
 * for the SheetState in the given scope. Every other kind sets the dialog state to its hidden
 * value and then pops the back stack.
 */
package app.pass

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import app.login.ui3.EnrollmentStateResetter
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import dialog.DialogState
import androidx.navigation.NavHostController
class ResetDialogAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val flag = (first as Ref.BooleanRef)
                val navController = (second as NavHostController)
                if (flag.element) {
                    CheckoutData.resetCheckout(navController)
                    flag.element = false
                }
                return Unit;
            }
            1 -> {
                val scope = (first as CoroutineScope)
                val state = (second as SheetState)
                // This is the only branch whose result is not Unit; it hands back whatever
                // CoroutineLauncher.launch returns.
                return (CoroutineLauncher.launch(scope) { (EnrollmentStateResetter(state).invoke()) });
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val dialogState = (first as MutableState<DialogState>)
                val navController = (second as NavHostController)
                dialogState.value = DialogState.USPS_DIALOG_HIDDEN
                navController.popBackStack()
                return Unit;
            }
        }
    }
}
