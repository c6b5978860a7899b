/*
 * Draws a title icon from a caller-supplied Painter, applying the caller's modifier and a
 * theme-dependent tint of contentOnDark or contentOnLight.
 */
package app.hub.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.support.joinWithUnderscore
import theme.isDarkTheme as isDarkThemeOn
import app.ui.theme2.AppColors
import app.support.automationTag as forTestTag

object TitleWithIcon {

    @Composable
    fun TitleWithIconContent(
        titleIcon: Painter,
        modifier: Modifier,
        titleIconTestTag: String
    ) {

        Icon(
            painter = titleIcon,
            contentDescription = "".joinWithUnderscore(),
            modifier = modifier.forTestTag(
                R.string.container_image_profile_manager_onboarding,
                titleIconTestTag + stringResource(id = R.string.app_hub_title_icon_content_desc)
            ),
            tint = if (isDarkThemeOn()) {
                AppColors.contentOnDark
            } else {
                AppColors.contentOnLight
            },
        )
    }
}
