package app.shipping

import androidx.compose.material3.SheetState as j6_2
import app.additionaloptions.AdditionalOptionsUserState

class ResetAndAwait(
    private val userState: AdditionalOptionsUserState,
    private val bottomSheetState: j6_2,
) {
    suspend fun run() {
        // The sheet content is cleared first, and only then does the call on the sheet state
        // suspend.
        userState.bottomSheetType.value = null
        bottomSheetState.hide()
    }
}
