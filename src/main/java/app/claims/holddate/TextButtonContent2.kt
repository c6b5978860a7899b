/*
 * Button content: a Text showing text, tinted with the dark or light content colour, tagged with
 * description for tests and given semantics from a SemanticsSetterLambda built on label.
 */
package app.claims.holddate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme2.AppColors
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker

class TextButtonContent2(
    private val label: String,
    private val description: String,
    private val text: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkContent else AppColors.lightContent
        // Keyed on label so the semantics lambda is rebuilt only when label changes.
        val lambda = remember(label) { SemanticsSetterLambda(label, 0) }
        val clickModifier = Modifier.semantics(false, lambda)
            .testTag(description)
        Text(
            text = text,
            modifier = clickModifier,
            color = color,
        )
    }
}
