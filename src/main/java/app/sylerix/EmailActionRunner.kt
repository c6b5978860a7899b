/*
 * Packs two unrelated actions into one no-argument callback, with mode choosing which runs and the
 * three untyped slots cast to the types that branch needs.
 */
package app.sylerix

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import app.sysator.PreferenceViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val scope = first as CoroutineScope
                val navController = second as androidx.navigation.NavController
                val viewModel = third as PreferenceViewModel
                // The tracking coroutine is launched and not awaited, so navigation goes ahead
                // without waiting for the logging.
                scope.launch(block = BackChevronTracking(viewModel))
                // Tell the previous screen that the e-mail list does not need reloading
                navController.previousBackStackEntry?.savedStateHandle?.set("isEmailListRefreshRequired", false)
                navController.popBackStack()
            }
            else -> {
                // Any mode other than 0 reads first and second as long references and third as the
                // selection state.
                TextFieldSelectionState.f(third as TextFieldSelectionState, first as Ref.LongRef, second as Ref.LongRef)
            }
        }
    }
}
