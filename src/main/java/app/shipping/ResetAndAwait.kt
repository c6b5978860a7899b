/*
 * Clears the chosen bottom sheet type first, then suspends until the bottom sheet finishes hiding.
 */
package app.shipping

import androidx.compose.material3.SheetState
import app.additionaloptions.AdditionalOptionsUserState

class ResetAndAwait(
    private val userState: AdditionalOptionsUserState,
    private val bottomSheetState: SheetState,
) {
    suspend fun run() {
        userState.bottomSheetType.value = null
        bottomSheetState.hide()
    }
}
