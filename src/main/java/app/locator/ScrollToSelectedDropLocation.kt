package app.locator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import storelocator.StoreLocatorState

/**
 * Brings the sheet forward, then scrolls the list to the first selected store, or to item 0 when
 * the list is null or no store is selected.
 */
suspend fun scrollToSelectedDropLocation(
    sheetState: BottomSheetScaffoldState,
    viewModel: StoreLocatorState,
    listState: LazyListState,
) {
    sheetState.bottomSheetState.expand()
    val indexToScroll =
        viewModel.sheetState.value.storeLocatorList
            ?.indexOfFirst { it.isSelected == true } ?: 0
    listState.scrollToItem(indexToScroll.coerceAtLeast(0))
}
