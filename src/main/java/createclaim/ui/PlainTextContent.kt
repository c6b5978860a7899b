/*
 * Displays text coloured by DarkThemeChecker: TextOnDark in dark theme and TextOnLight otherwise.
 */
package createclaim.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

@Composable
fun PlainTextContent(text: String) {
    val color = if (DarkThemeChecker.isDarkTheme()) {
        AppColors.TextOnDark
    } else {
        AppColors.TextOnLight
    }
    Text(text = text, color = color)
}
