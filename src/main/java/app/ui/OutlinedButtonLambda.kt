/*
 * Composable RowScope content for an outlined button showing one text label. A contentColor equal
 * to AppColors.fallback is replaced by darkFallback when DarkThemeChecker reports a dark theme;
 * any other color is used as given.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class OutlinedButtonLambda(
    val itemTextOutline: String,
    val outlinedButtonTag: String,
    val contentColor: Color
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        p1: RowScope,
    ) {
        val resolvedColor = if (contentColor == AppColors.fallback) {
            if (DarkThemeChecker.isDark()) AppColors.darkFallback else AppColors.fallback
        } else {
            contentColor
        }
        StyledText(
            colorValue = resolvedColor,
            text = itemTextOutline,
            contentDescription = outlinedButtonTag
        )
    }

}
