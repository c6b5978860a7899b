/*
 * Renders the text of a payment item from an AlertViewModel: first a header line whose wording
 * depends on item.type, then a second line with item.header for type 2 or with the formatted total
 * distance for type 3. Each line is a StyledText given a padding, tag and semantics modifier and a
 * theme-aware titleMedium style through apply, and is then drawn with render().
 */
package app.compose.slots

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.applyStringTag
import app.support.dpToSp
import app.support.joinWithUnderscore
import app.ui.StyledText
import app.ui.render
import theme.isDarkTheme
import app.ui.theme2.AppColors

@Composable
fun  PaymentItemContent(
    item: AlertViewModel,
) {
    val header = item.header
    val title = item.title
    val subTitle = item.subTitle
    val type = item.type
    val totalDistance =  item.totalDistance

    // Type 1 shows the title itself, types 2 to 4 take string resources (type 3 fills subTitle
    // into a format string), and any other type gives an empty header that is still rendered.
    val headerMsg = when(type) {
        1 -> title
        2 -> stringResource(2131826388)
        3 -> String.format(stringResource(2131821169), subTitle)
        4 -> stringResource(2131823283)
        else -> ""
    }
    // The content description is made from the visible header text through joinWithUnderscore, so
    // it changes whenever that text changes.
    val headerAccessibilityId = joinWithUnderscore(headerMsg)
    StyledText(text = headerMsg).apply {
        modifier = Modifier.padding(top = dimensionResource(2131165665))
            .applyStringTag(stringResource(2131826271), stringResource(2131824753))
            .semantics { contentDescription = headerAccessibilityId }
        // The dark-mode text color is used when isDarkTheme() is true, otherwise the light one;
        // the other two lines repeat this same style.
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            color = AppColors.DarkModeText.takeIf { isDarkTheme() } ?: AppColors.LightModeText,
            lineHeight = dpToSp(dimensionResource(2131165317))
        )
    }.also { it.render() }

    // item.header appears as a second line only for type 2 and only when it is non-empty, with a
    // different top padding resource than the first line.
    if (type == 2 && header.isNotEmpty()) {
        val headerAccessibilityId = joinWithUnderscore(header)
        StyledText().apply {
            text = header
            modifier = Modifier.padding(top = dimensionResource(2131165664))
                .applyStringTag(stringResource(2131826271), stringResource(2131824701))
                .semantics { contentDescription = headerAccessibilityId }
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                color = AppColors.DarkModeText.takeIf { isDarkTheme() } ?: AppColors.LightModeText,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        }.also { it.render() }
    }

    // For type 3 a non-empty totalDistance adds a line; its accessibility description uses the raw
    // distance, not the formatted text shown.
    if (type == 3 && totalDistance.isNotEmpty()) {
        val totalDistanceAccessibilityId = joinWithUnderscore(totalDistance)
        StyledText().apply {
            text =  String.format(stringResource(2131820695), totalDistance)
            modifier = Modifier.padding(top = dimensionResource(2131165664))
                .applyStringTag(stringResource(2131826271), stringResource(2131820544))
                .semantics { contentDescription = totalDistanceAccessibilityId }
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                color = AppColors.DarkModeText.takeIf { isDarkTheme() } ?: AppColors.LightModeText,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        }.also { it.render() }
    }
}
