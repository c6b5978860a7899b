package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A header row: [title] over [subTitle] (read out as [deliveryText] and [truncateReplyDetail]),
 * which opens [openAddressEdit], and a trailing icon button described as [serviceType] that runs
 * [onClickDetails].
 */
@Composable
fun DetailsSection(
    subTitle: String,
    title: String,
    trailingIcon: Painter,
    deliveryText: String,
    onClickDetails: () -> Unit,
    serviceType: String,
    truncateReplyDetail: String,
    openAddressEdit: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(
            Modifier.weight(1f).clickable(onClick = openAddressEdit)
                .semantics { contentDescription = "$deliveryText $truncateReplyDetail" }
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subTitle, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onClickDetails) {
            Icon(trailingIcon, contentDescription = serviceType)
        }
    }
}
