package app.household3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

/**
 * Label content for the field at [index]:
 * - the text in a column, colored for the current theme
 * - tagged with the field's one-based position
 */
fun FieldLabel(text: String, index: Int): @Composable () -> Unit = {
    Column {
        val description = AutomationStrings.joinWithUnderscore(text)
        // The color is read during composition, so it follows a theme change on the next
        // recomposition.
        val color = if (DarkThemeChecker.isDark()) AppColors.TextOnDark else AppColors.TextOnLight
        val mod = Modifier.semantics { contentDescription = description }
        val tagPrefix = stringResource(2131824220)
        Text(
            text = text,
            modifier = mod.testTag(
                AutomationStrings.appendSuffix("${tagPrefix}_${index + 1}", stringResource(2131826271))
            ),
            color = color
        )
    }
}
