/*
 * Shows the drop-off deadline table: a header row, then one DeadLineRow per deadline, inside a
 * LazyColumn whose height fits all rows.
 */
package app.storelocator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.droplocation.DeadLineRow
import app.support.DayAndTimes

@Composable
fun DropLocationList(dropOffDeadlines: List<DayAndTimes>?) {

    // A null or empty list draws nothing, not even the header.
    if (!dropOffDeadlines.isNullOrEmpty())  {
        Column(modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(1f)) {
                // Reserves 40 dp per row including the header, e.g. 3 deadlines give (3 + 1) * 40
                // = 160 dp.
                LazyColumn(modifier = Modifier
                    .height(((dropOffDeadlines.size + 1) * 40).dp)) {
                            item(content = EmptyStateLambda)
                            items(dropOffDeadlines.size) { index ->
                                DeadLineRow(dropOffDeadlines[index], false)
                            }
                }
            }
        }
    }
}
