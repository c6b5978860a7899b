/*
 * Draws a header icon from a caller-supplied Painter with bottom padding, the caller's test tag
 * under the shared image container key, and a tint of contentOnDark in dark theme or
 * contentOnLight otherwise.
 */
package app.hub.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import app.support.joinWithUnderscore
import theme.isDarkTheme as isDarkThemeOn
import app.ui.theme2.AppColors
import app.support.automationTag as forTestTag

object SectionHeader {

    @JvmStatic
    @Composable
    fun SectionHeaderContent(icon: Painter, testTag: String) {
        Icon(
            painter = icon,
            contentDescription =
            "".joinWithUnderscore(),
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.appSpacingSix))
                .forTestTag(R.string.container_image_profile_manager_onboarding, testTag),
            tint = if (isDarkThemeOn()) {
                AppColors.contentOnDark
            } else {
                AppColors.contentOnLight
            }
        )
    }
}
