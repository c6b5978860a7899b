/*
 * Shows the secondary label of a ButtonLabels as button text inside a row, styled the same way as
 * TextButtonContent.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme2.AppColors
import theme.DarkThemeChecker as AppState

@Composable
fun RowScope.SecondaryTextButtonContent(labels: ButtonLabels) {
    // Dark theme uses accentOnDark and light theme uses contentOnLight, on labelLarge with the
    // weight forced to SemiBold.
    Text(
        text = labels.secondaryLabel,
        color = if (AppState.isDarkTheme()) AppColors.accentOnDark else AppColors.contentOnLight,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold)
    )
}
