/*
 * Watches sheet value changes and dismisses the What's New banner only when a Hidden value arrives
 * while the sheet's current value is still Expanded.
 */
package app.home

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.flow.FlowCollector
import app.account3.HomeViewModel

private class ExpandedToHiddenCollector(
    private val dialogState: SheetState,
    private val viewModel: HomeViewModel,
) : FlowCollector<SheetValue> {
    override suspend fun emit(value: SheetValue) {
        if (dialogState.currentValue == SheetValue.Expanded && value == SheetValue.Hidden) {
            dismissWhatsNewBanner(viewModel)
        }
    }
}
