/*
 * Shows the option label as small title text, coloured from the app palette for the current system
 * theme and dimmed when the flag is off.
 */
package createclaim.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors

/** Label drawn at 40% alpha unless [isNullSafetyActive] is set. */
@Composable
fun ColoredLabelContent(
    isNullSafetyActive: Boolean
) {
    val label = stringResource(R.string.cc_option_label)
    // Reads the system dark-mode setting directly, so the colour switches with the device theme.
    val baseColor = if (isSystemInDarkTheme()) AppColors.DarkThemeContent else AppColors.LightThemeContent
    val labelColor = if (!isNullSafetyActive) baseColor.copy(alpha = 0.4f) else baseColor
    Text(
        text = label,
        style = MaterialTheme.typography.titleSmall.copy(color = labelColor)
    )
}
