/*
 * Draws a clickable icon from a fixed drawable resource with SwitchLambda(1) semantics, a test tag
 * from a string resource plus icd, equal start and top padding, and a tint chosen from the current
 * theme.
 */
package app.signup3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.terms.SwitchLambda
import app.ui.theme2.AppColors
import unnamed.ComposeTestTags as ComposeTestTagUtil
import theme.DarkThemeChecker

class TrailingIconButtonContent(
    private val icd: String,
    private val onClick: Function0<Unit>,
) {
    @Composable
    operator fun invoke(text: String) {
        val painter: Painter = painterResource(2131231407)
        // remember without keys builds the semantics lambda once for the life of this composition.
        val semanticsModifier: Modifier = Modifier.semantics(mergeDescendants = false, properties = remember { SwitchLambda(1) })
        // Tags the icon with the string resource combined with this icon's id
        val tagged: Modifier = ComposeTestTagUtil.withTestTag(2131826252, semanticsModifier, icd)
        val topPadding: Dp = dimensionResource(2131165394)
        val topPadding2: Modifier = tagged.padding(start = dimensionResource(2131165394), top = topPadding)
        // Keyed on onClick, so a new wrapper is made only when the handler changes.
        val onIconClick: () -> Unit = remember(onClick) { { onClick() } }
        val tint: Color;
        // The theme is checked each time this composes, so the tint follows DarkThemeChecker
        // rather than any caller-supplied color.
        if (DarkThemeChecker.isDarkTheme()) {
            tint = AppColors.iconTintDark;
        } else {
            tint = AppColors.iconTintLight;
        }
        Icon(painter, "", topPadding2.clickable(onClick = onIconClick), tint)
    }
}
