/*
 * Lays out a card body as a row: a weighted column that stacks a title over a smaller value text,
 * followed by a forward chevron icon. Text, sizes and accessibility strings all come from
 * resources during composition. Colors are chosen through isDarkTheme(), so a change of theme
 * recomposes the card with the other palette.
 */
package app.screens.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import theme.isDarkTheme
import app.support.dpToSp
import app.support.joinWithUnderscore

@Composable
fun ColumnScope.CardContent() {
    // Padding covers only start, top and bottom. The value text's end padding supplies the gap
    // before the chevron, and nothing pads after the chevron at the row's end.
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.spacing_12),
            top = dimensionResource(id = R.dimen.spacing_12),
            bottom = dimensionResource(id = R.dimen.spacing_12),
        )
    ) {
        // With weight 1f here and 0.2f on the icon, the row splits its leftover width 1 to 0.2.
        // The column gets 1/1.2 (about 83%) and the chevron about 17%.
        Column(modifier = Modifier.weight(1f)) {
            // Values used inside semantics blocks are read here, because stringResource is
            // composable and cannot run in those lambdas. This label is built from the displayed
            // open_profile text, so it follows that string's translation.
            val label = joinWithUnderscore(stringResource(R.string.open_profile))
            val testTag = stringResource(R.string.accessibility_tag_checking_amount_card)
            val description = stringResource(R.string.a11y_account_header)
            Text(
                text = stringResource(R.string.open_profile),
                // Size bounds; the last bound (max height) stays at its default.
                modifier = Modifier.lanvoTroWhitelist().sizeIn(
                    dimensionResource(id = R.dimen.title_min_width),
                    dimensionResource(id = R.dimen.title_min_height),
                    dimensionResource(id = R.dimen.title_max_width)
                )
                    .semantics { this.testTag = label }
                    .semantics { contentDescription = description }
                    .testTag(testTag),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_medium)),
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_large)),
                ),
                color = if (isDarkTheme()) AppColors.TextOnDark else AppColors.PrimaryText,
            )
            // Follows the title's pattern: a label built from the displayed user_profile text, a
            // fixed resource tag and an accessibility description.
            val label2 = joinWithUnderscore(stringResource(R.string.user_profile))
            val testTag2 = stringResource(R.string.accessibility_tag_checking_amount_value)
            val description2 = stringResource(R.string.a11y_account_value)
            // Unlike the title, the color is set inside the style copy. The line height reuses
            // text_size_medium, which is the title's font size, while the font size itself comes
            // from text_size_small.
            Text(
                text = stringResource(R.string.user_profile),
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(
                        end = dimensionResource(id = R.dimen.spacing_12)
                    )
                    .semantics { this.testTag = label2 }
                    .semantics { contentDescription = description2 }
                    .testTag(testTag2),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) Color.White else colorResource(id = R.color.n100),
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_small)),
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_size_medium)),
                ),
            )
        }
        val chevronDescription = stringResource(R.string.a11y_chevron)
        // The icon is given no description directly; its description is added through the
        // semantics modifier. align(CenterVertically) centers the chevron against the two-line
        // column.
        Icon(
            painter = painterResource(id = R.drawable.outline_arrow_forward_ios_24),
            contentDescription = null,
            modifier = Modifier
                .lanvoTroWhitelist()
                .align(Alignment.CenterVertically)
                .weight(0.2f)
                .padding(top = dimensionResource(id = R.dimen.icon_top_padding))
                .semantics { contentDescription = chevronDescription }
                .testTag(stringResource(R.string.accessibility_tag_chevron)),
            tint = if (isDarkTheme()) {
                AppColors.TextOnDark
            } else {
                AppColors.IconTint
            }
        )
    }
}
