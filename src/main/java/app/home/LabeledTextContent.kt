/*
 * Draws the bm5 icon with a localized content description, end padding, a test tag and a
 * theme-dependent tint. The only input, text, feeds the automation label.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import resources.DimensionResources
import androidx.compose.ui.res.painterResource
import resources.StringResources
import app.support.AutomationStrings as TextJoiner
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import unnamed.ComposeTestTags as ComposeTestTagUtil

class LabeledTextContent(
    val text: String?
) {

    @Composable
    fun Content() {
        val bm5: Painter = painterResource(R.drawable.bm5_asset)
        // The description is the bm5 screen string with a trailing underscore appended.
        val bm5A11y: String = StringResources.string(R.string.bm5_screen) + "_"
        val labelModifier = Modifier.padding(end = DimensionResources.dimension(2131166002))
        // A null text is joined as an empty string rather than failing.
        val automationLabel: String =
            TextJoiner.joinWithUnderscore(
                StringResources.string(R.string.cards_bm5_screen),
                text ?: ""
            )
        // Dark theme picks iconTintDark, otherwise iconTintLight, and the check is read again on
        // each recomposition.
        Icon(
            painter = bm5,
            contentDescription = bm5A11y,
            modifier = ComposeTestTagUtil.withTestTag(2131826252, labelModifier, automationLabel),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.iconTintDark else AppColors.iconTintLight
        )
    }
}
