/*
 * Holds four composable lambdas as object fields, so each is created once and reused across calls.
 * The first two draw an ActionIcon with an empty click handler. The last two draw the same painter
 * resource as an Icon, with start padding and a tint chosen by the dark-theme check at
 * composition.
 */
package app.autorenew

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.components.ActionIcon
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        ActionIcon(onClick = {})
    }

    val lambda2: @Composable () -> Unit = {
        ActionIcon(onClick = {})
    }

    /**
     * The only difference from lambda4 is the extra top padding from its own dimension resource.
     */
    val lambda3: @Composable (String) -> Unit = {
        val top = dimensionResource(2131165390)
        Icon(
            painter = painterResource(2131231509),
            contentDescription = "",
            modifier = Modifier.padding(start = dimensionResource(2131165394), top = top),
            tint = if (DarkThemeChecker.isDark()) AppColors.darkThemeIcon else AppColors.lightThemeIcon
        )
    }

    val lambda4: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(2131231509),
            contentDescription = "",
            modifier = Modifier.padding(start = dimensionResource(2131165394)),
            tint = if (DarkThemeChecker.isDark()) AppColors.darkThemeIcon else AppColors.lightThemeIcon
        )
    }
}
