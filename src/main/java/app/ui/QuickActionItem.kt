/*
 * Draws one quick action tile: a clickable menu item with an icon above a two-line label, plus a
 * round count badge over its top-end corner when the count is positive. The icon and label sizes
 * come from the width left inside the padded tile, so they scale with the cell. The click handler
 * is built from the handler and item and is remembered on both, so it is rebuilt only when one of
 * them changes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.profile3.ProfileMenuItem
import app.ui.theme2.AppColors
import app.support.withStringTag
import theme.isDarkTheme

/** Quick action tile with an icon, a label split over two lines and an optional badge. */
@Composable
internal fun QuickActionItem(
    modifier: Modifier,
    item: QuickActionData,
    quickActionHandler: QuickActionHandler?,
) {
    val badgeCount = item.badgeCount
    Box(modifier = modifier) {
        val menuItem =
            remember(quickActionHandler, item) {
                // Builds kind 0 from the handler and item; onClick then casts it to a lambda with
                // no arguments.
                ResourceUpdateAction(0, quickActionHandler, item)
            }
        // An aspect ratio of 0.98 makes the tile a little taller than it is wide: a cell 98 dp
        // wide gets a height of 100 dp.
        ProfileMenuItem(
            modifier = modifier.aspectRatio(0.98f),
            onClick = menuItem as () -> Unit,
        ) {
            BoxWithConstraints(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(R.dimen.action_icons_padding_horizontal),
                            vertical = dimensionResource(R.dimen.action_icons_padding_vertical),
                        ),
            ) {
                val width = maxWidth
                // Gives the icon 60% of the inner width, but never less than 36 dp. For example,
                // 100 dp gives 60 dp, while 50 dp gives 30 dp and is raised to 36 dp.
                val iconSize = (width * 0.6f).coerceIn(minimumValue = 36.dp, maximumValue = 2048.dp)
                // SpaceBetween holds the icon at the top of the inner area and the label at the
                // bottom.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Uses the label string as the icon's accessibility description.
                    val contentDescription = stringResource(item.itemType.labelRes)
                    Icon(
                        painterResource(item.itemType.iconRes),
                        modifier = Modifier.size(iconSize),
                        tint = Color.Unspecified,
                        contentDescription = contentDescription,
                    )

                    // Keeps the label unsplit for the semantics description, so accessibility
                    // services get it without the inserted line break.
                    val label = stringResource(item.itemType.labelRes)
                    // Labels without a line break are split into two lines of roughly equal word count
                    val text =
                        stringResource(item.itemType.labelRes).let {
                            if (it.contains("\n")) {
                                it
                            } else {
                                val words = it.split(" ")
                                // Rounds the split point up, so the first line takes the extra
                                // word: five words split into 3 and 2, four words into 2 and 2.
                                val breakIndex = (words.size + 1) / 2
                                // A single word gets a second line holding only a space, so the
                                // text always has two lines. An empty label also takes this path,
                                // because splitting it gives one empty word.
                                if (words.size >= 2) {
                                    words.take(breakIndex).joinToString(" ") +
                                        "\n" +
                                        words.drop(breakIndex).joinToString(" ")
                                } else {
                                    "$it\n "
                                }
                            }
                        }
                    // Sets the label height to 35% of the width, clamped between two dimension
                    // resources. For example, a 100 dp width gives 35 dp unless that is outside
                    // the range.
                    val textHeight =
                        (width * 0.35f).coerceIn(
                            dimensionResource(R.dimen.text_field_height),
                            dimensionResource(R.dimen.max_picker_height),
                        )
                    // Step-based auto-size tries sizes from 26 sp down to 4 sp in 0.25 sp steps to
                    // fit both lines in textHeight. With softWrap off, only the explicit break
                    // splits lines, and ellipsis appears only if 4 sp still overflows. A line
                    // height of 1 em keeps the two lines close together.
                    BasicText(
                        text = text,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(textHeight)
                                .semantics(mergeDescendants = false) { this.contentDescription = label }
                                .withStringTag(2131826254, stringResource(item.itemType.labelRes)),
                        style =
                            MaterialTheme.typography.titleMedium.copy(
                                color = if (!isDarkTheme()) AppColors.primaryText else AppColors.primaryTextNight,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center,
                                lineHeight = 1.em,
                            ),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 2,
                        autoSize = TextAutoSize.StepBased(minFontSize = 4.sp, maxFontSize = 26.sp, stepSize = 0.25.sp),
                    )
                }
            }
        }
        // A count of zero or less draws no badge.
        if (badgeCount > 0) {
            // Aligns the badge to the top-end corner and then shifts it 7 dp right and 10 dp up,
            // so it extends past the tile's edge.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(dimensionResource(2131165270))
                        .offset(x = 7.dp, y = (-10).dp)
                        .background(AppColors.badgeBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the full number on one line, and a count too wide for the circle is
                // ellipsized.
                val text = badgeCount.toString()
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall.copy(color = AppColors.primaryText),
                )
            }
        }
    }
}
