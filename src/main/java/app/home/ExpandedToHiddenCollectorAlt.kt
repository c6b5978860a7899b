/*
 * Dismisses the What's New banner when a Hidden value is emitted while the sheet still reports
 * Expanded; every other transition is ignored.
 */
package app.home

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.flow.FlowCollector
import app.account3.HomeViewModel

private class ExpandedToHiddenCollectorAlt(
    private val dialogState: SheetState,
    private val viewModel: HomeViewModel,
) : FlowCollector<SheetValue> {
    override suspend fun emit(value: SheetValue) {
        if (dialogState.currentValue == SheetValue.Expanded && value == SheetValue.Hidden) {
            dismissWhatsNewBanner(viewModel)
        }
    }
}
