/*
 * Shows a labelled hint with an icon tinted in the theme's hint color, and can only be called
 * inside an AnimatedVisibility content scope.
 */
package app.location.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ComposeTestTags
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import androidx.compose.ui.res.painterResource
import resources.StringResources

@Composable
fun AnimatedVisibilityScope.AnimatedLocationHint(label: String) {
    // The modifier carries a test tag made of two string resources joined with an underscore, so
    // UI automation can find this row.
    LabelWithIcon(
        label = label,
        icon = painterResource(2131231556),
        tintColor = AppColors.hintColor,
        modifier = ComposeTestTags.withTestTag(
            2131826252,
            AutomationStrings.joinWithUnderscore(
                *arrayOf(
                    StringResources.string(2131824507),
                    StringResources.string(2131821460),
                )
            ),
            Modifier,
        ),
    )
}
