@file:JvmName("ClaimReviewComposables")

package createclaim.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

// The claim review's building blocks: section titles and dividers, label lines and labelled
// values, link buttons, the expandable rows and the package item rows (their compiled-form callers
// are the ComposableWrapper* classes and PackageItemContent).

/** A review section's title. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(bottom = dimensionResource(R.dimen.extra_very_small_padding)),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
}

/** A thin full-width line between two review sections. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.extra_very_small_padding)))
}

/** One line of a section's text, cut at [maxLines] lines. */
@Composable
fun StyledLabel(text: String, maxLines: Int = Int.MAX_VALUE) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/** A review field: its [label] above its [value]. */
@Composable
fun LabeledValue(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = label, style = MaterialTheme.typography.bodySmall)
        Text(text = value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
    }
}

/** The attachment's file name, or [fallback] (its numbered label) when it has none. */
fun resolveFileName(attachment: AttachmentUiModel, fallback: String): String =
    attachment.fileName.ifBlank { fallback }

/** A text button that runs [onClick]. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}

/** A row with [text] and an expand arrow; a tap runs [onClick] while [enabled]. */
@Composable
fun ExpandableRow(enabled: Boolean, text: String, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}

/** A package item's description and quantity, with a check box showing whether it is [selected]. */
@Composable
fun PackageItemRow(state: PackageItemState, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Text(text = state.description, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(text = state.quantity.toString(), style = MaterialTheme.typography.bodyMedium)
    }
}
