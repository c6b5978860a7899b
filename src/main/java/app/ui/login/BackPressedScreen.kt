/*
 * Renders a clickable ShipperDetailsSection that forwards its click to the caller's onBackPressed,
 * followed by a full-width horizontal divider colored by the dark-theme check. All text, the icon
 * and the divider thickness come from Android resources looked up by numeric id.
 */
@file:JvmName("BackPressedScreen")

package app.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import app.ui.ShipperDetailsSection

@Composable
fun BackPressedContent(
    onBackPressed: () -> Unit
) {
    Column {
        val title = stringResource(id = 2131826375)
        val icon = painterResource(id = 2131231331)
        // The same resolved title string is used twice: as the subtitle, and, after
        // AutomationStrings.joinWithUnderscore, as the buttonText argument.
        val automationName = AutomationStrings.joinWithUnderscore(title)
        val renderId = AutomationStrings.joinWithUnderscore(stringResource(id = 2131821146))
        ShipperDetailsSection(
            automationName = renderId,
            buttonText = automationName,
            icon = icon,
            subtitle = title,
            onClick = { onBackPressed() },
            title = stringResource(id = 2131821145),
            titleAutomationName = stringResource(id = 2131823263)
        )
        val dividerThickness = dimensionResource(id = 2131166000)
        val dividerColor = AppColors.DividerDark
        // The dark-theme flag chooses between DividerDark and DividerLight; DividerDark is read
        // into dividerColor first but is only used when darkTheme is true.
        val darkTheme = DarkThemeChecker.isDarkTheme()
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1.0f),
            thickness = dividerThickness,
            color = if (darkTheme) dividerColor else AppColors.DividerLight
        )
    }
}
