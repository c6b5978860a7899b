/*
 * Draws a button's label text in a color that depends on the theme, with a semantics block and a
 * test tag on its modifier. ButtonContent calls it inside a TextButton row.
 */
package app.claims.holddate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

class TextButtonContent(
    private val text: String,
    private val testTag: String,
    private val label: String
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val color = if (DarkThemeChecker.isDark()) {
            AppColors.darkTextColor
        } else AppColors.lightTextColor

        // remember(text) keeps one SemanticsSetterLambda for each text value, so recomposition
        // reuses it until the text changes.
        val modifier = Modifier
            .semantics(mergeDescendants = false, properties = remember(text) { SemanticsSetterLambda(text, 0) })
            .testTag(testTag)

        Text(
            text = label,
            modifier = modifier,
            color = color
        )
    }
}
