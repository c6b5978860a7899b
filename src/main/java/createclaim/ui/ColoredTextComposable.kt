/*
 * Renders one fixed string resource as a small title whose colour follows the theme and fades when
 * checked is false.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import theme.isDarkTheme
import app.ui.theme2.AppColors

class ColoredTextComposable(private val checked: Boolean) {
    @Composable
    operator fun invoke() {
        val label = stringResource(2131821613)
        val typography = MaterialTheme.typography
        val textStyle = typography.titleSmall
        // An unchecked label keeps the same theme colour as a checked one but at 40% alpha, so in
        // light theme it becomes textDefault at 0.4 alpha; dark theme uses textAlternate in both
        // cases.
        val color: Color = if (!checked) {
            (if (isDarkTheme()) AppColors.textAlternate else AppColors.textDefault).copy(
                alpha = 0.4f
            )
        } else {
            if (isDarkTheme()) {
                AppColors.textAlternate
            } else {
                AppColors.textDefault
            }
        }
        Text(
            text = label,
            style = textStyle.copy(color = color)
        )
    }
}
