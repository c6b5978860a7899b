package app.ship.ui

import androidx.compose.material3.SheetState as j6_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
class FocusRequestLambda(
    private val keyboardController: K1_2?,
    private val enrollmentDialog: j6_2,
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
