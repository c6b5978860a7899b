/*
 * Holds the sheet's items and callbacks and renders the quick-actions sheet with them unchanged.
 */
package app.ship.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.grid.ContentModel
import app.grid.QuickActionsComposables
import java.util.ArrayList

/**
 * Content of the quick actions bottom sheet.
 */
internal class ModalSheetContent(
    private val items: ArrayList<ContentModel>,
    private val onDismiss: () -> Unit,
    private val onItemSelected: (ContentModel) -> Unit
) {
    /**
     * As a ColumnScope extension, this can only be invoked with a column scope receiver, such as
     * inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        QuickActionsComposables.QuickActionsSheet(
            items = items,
            onDismiss = onDismiss,
            onItemSelected = onItemSelected
        )
    }
}
