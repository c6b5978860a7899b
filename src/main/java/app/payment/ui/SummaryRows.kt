/*
 * Draws two bordered summary cards, one for an address and one for a date, each showing a fixed
 * heading from string resources above the caller's text. Each card composes its placeholder
 * heading first and then its row, and because a Card lays its children out in a column, the
 * heading sits above the value. Heading and value build their test tags from one shared label
 * resource with different suffix resources. Colours switch between dark and light pairs through
 * getDarkMode, and all spacing comes from dimension resources.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import app.support.dimenToSp
import theme.isDarkTheme as getDarkMode
import app.ui.theme2.AppColors
import coil3.compose.k_2

@Composable
fun AddressRow(address: String) {
    // The label resource R.string.la is shared with AddressPlaceholder, and only the suffix
    // resource differs between the two tags.
    val label = stringResource(id = R.string.la)
    // Test tag used by UI automation
    val tag = AutomationStrings.appendSuffix(label, stringResource(id = R.string.g6))
    // The row pads start, end and bottom but not top, since the heading above it supplies that gap
    // through its own bottom padding.
    Row(
        k_2.b(Modifier)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.md2),
                end = dimensionResource(R.dimen.md2),
                bottom = dimensionResource(R.dimen.md2)
            ),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        val modifier = Modifier.testTag(tag)
        // The value uses the secondary-text colours, unlike the heading, which uses the primary or
        // title colours.
        val textColor = if (getDarkMode()) AppColors.darkSecondaryText else AppColors.lightSecondaryText
        Text(
            text = address,
            modifier = modifier,
            color = textColor,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start)
        )
    }
}

@Composable
fun DateRow(date: String) {
    val label = stringResource(id = R.string.ld)
    // Test tag used by UI automation
    val tag = AutomationStrings.appendSuffix(label, stringResource(id = R.string.g6))
    Row(
        k_2.b(Modifier)
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.md2),
                end = dimensionResource(R.dimen.md2),
                bottom = dimensionResource(R.dimen.md2)
            ),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // The layout repeats AddressRow's layout inline, and with a single child, SpaceBetween
        // places the text at the start edge.
        Text(
            text = date,
            modifier = Modifier.testTag(tag),
            color = if (getDarkMode()) AppColors.darkSecondaryText else AppColors.lightSecondaryText,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start)
        )
    }
}

@Composable
fun AddressCard(address: String) {
    // The border colour follows the same dark-mode switch as the text, and the card adds md2 of
    // space above itself.
    val borderColor = if (getDarkMode()) AppColors.darkCardBorder else AppColors.lightCardBorder
    val borderWidth = dimensionResource(R.dimen.md5)
    Card(
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(R.dimen.md2))
            .fillMaxWidth(),
        border = BorderStroke(borderWidth, borderColor)
    ) {
        // Order matters here: the placeholder must come first so that it renders as the heading
        // above the address row.
        AddressPlaceholder()
        AddressRow(address)
    }
}

@Composable
fun AddressPlaceholder() {
    val label = stringResource(id = R.string.la)
    // The tag uses the same label as AddressRow, but with the suffix R.string.g_ instead of
    // R.string.g6, so the heading and the value get separate tags.
    val tag = AutomationStrings.appendSuffix(label, stringResource(id = R.string.g_))
    // Font size and line height are read as dimensions and converted to sp through dimenToSp. The
    // bottom padding md1 is smaller than the md2 used elsewhere, and it sets the gap down to the
    // value row.
    Text(
        text = stringResource(id = R.string.la0),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.md2),
                top = dimensionResource(R.dimen.md2),
                end = dimensionResource(R.dimen.md2),
                bottom = dimensionResource(R.dimen.md1)
            )
            .testTag(tag),
        color = if (getDarkMode()) AppColors.darkPrimaryText else AppColors.lightTitleText,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dimenToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(2131165449))
        )
    )
}

/**
 * The date card mirrors AddressCard line for line and differs only in the heading and row it
 * composes.
 */
@Composable
fun DateCard(date: String) {
    val borderColor = if (getDarkMode()) AppColors.darkCardBorder else AppColors.lightCardBorder
    val borderWidth = dimensionResource(R.dimen.md5)
    Card(
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(R.dimen.md2))
            .fillMaxWidth(),
        border = BorderStroke(borderWidth, borderColor)
    ) {
        // As in AddressCard, the placeholder comes before the row so that the heading renders
        // first in the column.
        DatePlaceholder()
        DateRow(date)
    }
}

@Composable
fun DatePlaceholder() {
    val label = stringResource(id = R.string.ld)
    // The heading shares the ld label with DateRow and takes the same g_ suffix as the address
    // heading.
    val tag = AutomationStrings.appendSuffix(label, stringResource(id = R.string.g_))
    Text(
        text = stringResource(id = R.string.ld0),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(R.dimen.md2),
                top = dimensionResource(R.dimen.md2),
                end = dimensionResource(R.dimen.md2),
                bottom = dimensionResource(R.dimen.md1)
            )
            .testTag(tag),
        color = if (getDarkMode()) AppColors.darkPrimaryText else AppColors.lightTitleText,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dimenToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(2131165449))
        )
    )
}
