/*
 * Flips the bottom sheet: from PartiallyExpanded it expands, and from any other current value it
 * calls partialExpand. Both calls are suspending animations, so this must run inside a coroutine.
 */
package app.storelocator.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

/**
 * Toggles the bottom sheet between partially expanded and expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetStateSettle(
    sheetState: BottomSheetScaffoldState
) {
    val currentSheetValue = sheetState.bottomSheetState.currentValue
    if (currentSheetValue == SheetValue.PartiallyExpanded) {
        sheetState.bottomSheetState.expand()
    } else {
        sheetState.bottomSheetState.partialExpand()
    }
}
