/*
 * Returns a composable that draws a theme-tinted tick icon, using the given text as its
 * accessibility description and the given tag plus an icon suffix as its test tag.
 */
package app.alerts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.AutomationStrings

/**
 * The returned lambda takes a String but never reads it, so the icon is fixed when this function
 * is called.
 */
fun IconTextRow(
    testTag: String,
    text: String
): @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.circular_tick_bg),
        contentDescription = text,
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.m_by_two_margin))
            .testTag(AutomationStrings.appendSuffix(testTag, stringResource(R.string.automation_tag_icon))),
        tint = if (DarkThemeChecker.isDark()) AppColors.tickDark else AppColors.tickLight
    )
}
