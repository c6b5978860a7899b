/*
 * Draws the profile drawable as an Icon tinted for the current theme. Its modifier comes from
 * accessibilityModifier, which receives the profile_icon_label resource, a tag built from
 * iconTestTag and the cd_menu_profile string, and the caller's modifier.
 */
package app.profile3

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import resources.StringResources
import app.support.AutomationStrings
import app.text.TagStrings
import theme.DarkThemeChecker as AppAnonymousInfo
import unnamed.ComposeTestTags.withTestTag as accessibilityModifier
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

@Composable
fun ProfileIcon(modifier: Modifier, iconTestTag: String) {
    // The tint is chosen on each composition, so a theme change updates the icon's colour the next
    // time it recomposes.
    val iconTint: Color = if (AppAnonymousInfo.isDarkTheme()) {
        AppColors.iconColorDark
    } else {
        AppColors.iconColorLight
    }
    val profileIcon =  painterResource(R.drawable.img_profile)
    Icon(
        painter = profileIcon,
        contentDescription = AutomationStrings.joinWithUnderscore(""),
        modifier = accessibilityModifier(
            R.string.profile_icon_label,
            TagStrings.combine(iconTestTag, StringResources.string(R.string.cd_menu_profile)),
            modifier
        ),
        tint = iconTint
    )
}
