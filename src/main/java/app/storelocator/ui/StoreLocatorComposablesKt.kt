package app.storelocator.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.support.isHidden
import app.storelocator.analytics.LocatorEventOccurrence
import app.storelocator.analytics.StoreLocatorTracking

/**
 * Runs the dismiss action, then tracks whether the bottom sheet ended up hidden or open.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetCoroutine(onDismiss: () -> Unit, sheetState: SheetState) {
    // Dismiss runs first, so the hidden check reads the sheet state after it; if that dismiss
    // doesn't hide the sheet synchronously, the expand/open event is recorded.
    onDismiss()
    if (sheetState.isHidden) {
        StoreLocatorTracking.trackEventOrDefault(occurrence = LocatorEventOccurrence.PACK_ITEMS_BOTTOM_SHEET_HIDDEN)
    } else {
        StoreLocatorTracking.trackEventOrDefault(occurrence = LocatorEventOccurrence.PACK_ITEMS_BOTTOM_SHEET_EXPAND_OPEN)
    }
}
