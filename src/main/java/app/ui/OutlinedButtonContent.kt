/*
 * Draws an outlined button's row content: an IconLabel with the given painter and labels, then,
 * when showIcon is set, a second IconLabel with a dropdown arrow and automation strings. Both
 * labels use one color rule. The primary color becomes its dark variant under a dark theme, and
 * any other contentColor passes through unchanged.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class OutlinedButtonContent(
    private val contentColor: Color,
    private val textStyle: Painter,
    private val label: String,
    private val secondaryLabel: String,
    private val showIcon: Boolean
) {

    @Composable
    operator fun invoke(scope: RowScope)  {
        // Only an exact match with AppColors.primary is adapted. For example, primary under a dark
        // theme becomes primaryDark, while any other contentColor is used as given in either
        // theme.
        val color = if (contentColor == AppColors.primary) {
            if (DarkThemeChecker.isDarkTheme()) AppColors.primaryDark else AppColors.primary
        } else {
            contentColor
        }

        IconLabel(
            color,
            textStyle,
            Modifier,
            label,
            secondaryLabel
        )

        // With showIcon false, only the first label is composed.
        if (showIcon) {
            // The color rule is repeated inline here, so a change to one copy must be made in the
            // other as well.
            IconLabel(
                if (contentColor == AppColors.primary) {
                    if (DarkThemeChecker.isDarkTheme()) AppColors.primaryDark else AppColors.primary
                } else {
                    contentColor
                },
                painterResource(R.drawable.ic_arrow_dropdown_24),
                Modifier.padding(start = dimensionResource(R.dimen.padding_0_25)),
                AutomationStrings.joinWithUnderscore(stringResource(R.string.BUTTON_SHOW_PARAMS)),
                AutomationStrings.appendSuffix(
                    stringResource(2131823180),
                    stringResource(R.string.AUTOMATION_SUFFIX_BUTTON)
                )
            )
        }
    }
}
