/*
 * Lists each filter item as a row in a column and marks the final row. Each click handler is
 * remembered on onToggle and the item, so it is rebuilt only when either changes.
 */
package app.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.filter.FilterType
import app.home.NavigationActionRunner

class CardItemsContent(
    val items: List<FilterType>,
    val onToggle: (String, Boolean) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        Column {
            items.forEachIndexed { index, item ->
                val isLast = index == items.size - 1
                val onClick = remember(onToggle, item) {
                    NavigationActionRunner(2, onToggle, item)
                }
                FilterOptionRow(isLast, item, onClick)
            }
        }
    }
}
