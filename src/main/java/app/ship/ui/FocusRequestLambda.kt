package app.ship.ui

import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
class FocusRequestLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val enrollmentDialog: SheetState,
    private val selectedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets the selection flag first, then calls hide() on the keyboard controller only when one is
     * present, then show() on the dialog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        selectedState.value = true
        keyboardController?.hide()
        enrollmentDialog.show()
    }
}
