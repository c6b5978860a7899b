/*
 * Shows the primary label of a ButtonLabels as semibold labelLarge text in a row, colored
 * accentOnDark in dark theme and contentOnLight otherwise.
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
fun RowScope.TextButtonContent(labels: ButtonLabels) {
    // Differs from SecondaryTextButtonContent only in using primaryLabel.
    Text(
        text = labels.primaryLabel,
        color = if (AppState.isDarkTheme()) AppColors.accentOnDark else AppColors.contentOnLight,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold)
    )
}
