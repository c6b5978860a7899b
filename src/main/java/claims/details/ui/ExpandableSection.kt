/*
 * Renders a collapsible section whose open or closed state belongs to the caller: it reads
 * `expanded`, reports taps through `onToggle` and keeps no state of its own. A header of title,
 * optional subtitle and optional footnote always sits above a divider. While expanded, an animated
 * block shows the caller's content followed by a "Show Less" row. While collapsed, only a "Show
 * More" row is drawn. Both rows call the same `onToggle`, so nothing changes unless the caller
 * flips `expanded`.
 */
package claims.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.ui.util.asTextUnit
import com.lanvotro.instrument.lanvoTroMask

/**
 * A section with a title, an optional subtitle and footnote, a divider,
 * and an expandable content area toggled by "Show More"/"Show Less".
 */
@Composable
fun ExpandableSection(
    expanded: Boolean,
    onToggle: () -> Unit,
    title: String,
    subtitle: String?,
    footnote: String?,
    content: @Composable () -> Unit
) {
    // The outer padding applies to the header, divider and toggle rows alike, so the whole section
    // shares one inset.
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.res_108))
    ) {
        // The header block fills the width, so its texts start at the same edge whatever their
        // length.
        Column(
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            // The title alone gets lanvoTroMask; subtitle, footnote and content are not
            // masked here, so the caller must mask any sensitive text passed in those.
            Text(
                text = title,
                modifier = Modifier.lanvoTroMask(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b,
                    fontSize = dimensionResource(id = R.dimen.res_138).asTextUnit,
                    fontWeight = FontWeight.W600,
                    letterSpacing = dimensionResource(id = R.dimen.res_193).asTextUnit
                ),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b
            )
            // A null subtitle drops both the spacer and the text, so no gap is left. An empty
            // string still draws the spacer and an empty line.
            subtitle?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.res_166)))
                Text(
                    text = it,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b,
                        fontSize = dimensionResource(id = R.dimen.res_138).asTextUnit,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = dimensionResource(id = R.dimen.res_195).asTextUnit
                    )
                )
            }
            // The footnote follows the same null rule as the subtitle. It uses the C/D colour pair
            // instead of W/b, so it reads differently at the same size and weight.
            footnote?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.res_166)))
                Text(
                    text = it,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.C else AppColors.D,
                        fontSize = dimensionResource(id = R.dimen.res_138).asTextUnit,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = dimensionResource(id = R.dimen.res_195).asTextUnit
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.res_108)))
        // The divider is drawn in both states, between the header and the toggle area below it.
        HorizontalDividerLine()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.res_166)))
        // The block grows in when expanded turns true and shrinks out when it turns false. Once
        // the exit finishes, content leaves composition, so any state inside it that is not
        // hoisted is lost on collapse.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.res_166))
            ) {
                // The content sits above the "Show Less" row, so the collapse control is reached
                // after reading to the end.
                content()
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.res_166)))
                // clickable comes before padding, so the vertical padding lies inside the tap and
                // ripple area. This gives a taller, full-width target.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clickable { onToggle() }
                        .padding(vertical = dimensionResource(id = R.dimen.res_166)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Show Less",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b,
                            fontSize = dimensionResource(id = R.dimen.res_138).asTextUnit,
                            fontWeight = FontWeight.W600,
                            letterSpacing = dimensionResource(id = R.dimen.res_193).asTextUnit
                        ),
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b
                    )
                    // The description passes the localized string through
                    // AutomationStrings.joinWithUnderscore rather than using it as is. The 16.dp
                    // size is fixed, not taken from a dimension resource.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_up),
                        contentDescription = AutomationStrings.joinWithUnderscore(
                            stringResource(R.string.a11y_show_less)
                        ),
                        modifier = Modifier.size(16.dp),
                        tint = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.a
                    )
                }
            }
        }
        // This row is not animated. When expanded turns false it appears at once while the content
        // above is still shrinking. When expanded turns true it vanishes as the content starts to
        // grow.
        if (!expanded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable { onToggle() }
                    .padding(vertical = dimensionResource(id = R.dimen.res_166)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Show More",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b,
                        fontSize = dimensionResource(id = R.dimen.res_138).asTextUnit,
                        fontWeight = FontWeight.W600,
                        letterSpacing = dimensionResource(id = R.dimen.res_193).asTextUnit
                    ),
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.b
                )
                // The down chevron and the show-more string mirror the "Show Less" icon. The
                // light-theme tint is AppColors.a, unlike the text's AppColors.b.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = AutomationStrings.joinWithUnderscore(
                        stringResource(R.string.a11y_show_more)
                    ),
                    modifier = Modifier.size(16.dp),
                    tint = if (DarkThemeChecker.isDarkTheme()) AppColors.W else AppColors.a
                )
            }
        }
    }
}
