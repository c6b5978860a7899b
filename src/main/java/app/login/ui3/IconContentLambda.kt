/*
 * Defines a composable that draws one tinted icon, padded at top and start, for dialog content.
 */
package app.login.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * The String argument is not used, and the tint is chosen from DarkThemeChecker on each
 * composition, picking the dark or light color.
 */
internal val IconContentLambda: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic2023_intranet),
        contentDescription = "",
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.gap_10dp),
            start = dimensionResource(R.dimen.gap_1dp),
        ),
        tint = if (DarkThemeChecker.isDarkTheme()) AppColors.iconTintDark
        else AppColors.iconTintLight
    )
}
