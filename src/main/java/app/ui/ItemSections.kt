package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** The quick action tiles: all of them in the sheet's grid, or the launch pad's section with its "View all". */
object ItemSections {

    /** The sheet's grid: every quick action of [items] (QuickActionData), three tiles a row. */
    @Composable
    fun ItemGrid(modifier: Modifier, items: ArrayList<Any?>?, handler: QuickActionHandler?) {
        TileRows(modifier, items.orEmpty().filterIsInstance<QuickActionData>(), handler)
    }

    /** The launch pad's quick actions: a header whose "View all" opens the sheet, above the tiles of [itemView]. */
    @Composable
    fun ItemSection(
        modifier: Modifier,
        itemView: MutableList<QuickActionData>,
        itemClickHandler: QuickActionHandler,
        viewAllClickHandler: () -> Unit,
    ) {
        Column(modifier = modifier.padding(horizontal = dimensionResource(2131165318))) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(2131825155), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = viewAllClickHandler) { Text(stringResource(R.string.view_all)) }
            }
            TileRows(Modifier, itemView, itemClickHandler)
        }
    }

    @Composable
    private fun TileRows(modifier: Modifier, items: List<QuickActionData>, handler: QuickActionHandler?) {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318))) {
            items.chunked(3).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165318))) {
                    row.forEach { item -> QuickActionItem(Modifier.weight(1f), item, handler) }
                    // A short last row keeps its tiles the width of the others.
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}
