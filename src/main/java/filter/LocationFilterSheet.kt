package filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import filters.LocatorFilters

/** The locations tab's filter: one row a location type; a tap hands its index to [onSelected]. */
@Composable
fun LocationFilterSheet(title: String, onSelected: (Int) -> Unit, visible: Boolean) {
    if (!visible) return
    Column(Modifier.fillMaxWidth()) {
        if (title.isNotEmpty()) Text(title, style = MaterialTheme.typography.titleMedium)
        LocatorFilters.FilterCategory.LocationType.entries.forEachIndexed { index, type ->
            Text(type.name, Modifier.fillMaxWidth().clickable { onSelected(index) })
        }
    }
}
