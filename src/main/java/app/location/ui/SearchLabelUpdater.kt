/*
 * Suspending step that sets the bottom sheet's height and the search label and description for the
 * current address mode. Current location and my address partly expand the sheet, and change
 * address fully expands it. Only my address uses the second label and description; the other two
 * modes use the first pair.
 */
package app.location.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import shipping.address.AddressMode

class SearchLabelUpdater @OptIn(ExperimentalMaterial3Api::class) constructor(
    private val sheetHolder: BottomSheetScaffoldState,
    private val firstLabel: String,
    private val firstDescription: String,
    private val secondLabel: String,
    private val secondDescription: String,
    private val addressType: MutableState<AddressMode>,
    private val labelState: MutableState<String>,
    private val descState: MutableState<String>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun update() {
        when (addressType.value) {
            AddressMode.CURRENT_LOCATION -> {
                sheetHolder.bottomSheetState.partialExpand()
                labelState.value = firstLabel
                descState.value = firstDescription
            }
            AddressMode.MY_ADDRESS -> {
                sheetHolder.bottomSheetState.partialExpand()
                labelState.value = secondLabel
                descState.value = secondDescription
            }
            AddressMode.CHANGE_ADDRESS -> {
                sheetHolder.bottomSheetState.expand()
                labelState.value = firstLabel
                descState.value = firstDescription
            }
        }
    }
}
