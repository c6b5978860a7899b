/*
 * Supplies one composable for animated content: a horizontal divider whose top padding and
 * thickness come from dimension resources. The getter returns the single lambda held by the nested
 * object, so every read yields the same instance.
 */
package app.changedelivery2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

object DeliveryComposables {
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit
        get() = AnimatedIconContent.instance

    object AnimatedIconContent {
        /**
         * The divider color is picked each time this lambda composes, since the dark-theme check
         * runs inside it.
         */
        val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = dimensionResource(2131165390)
                ),
                thickness = dimensionResource(2131166000),
                color = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.darkDivider
                } else {
                    AppColors.lightDivider
                }
            )
        }
    }
}
